// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data binding runtime, not
// served): sets the text only when it differs, so an unchanged rebind keeps the view as it is.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}
