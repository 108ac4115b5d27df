package aistudio.aiphotoenhance.aiheadshot.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for the full-page native ad between onboarding pages. It holds whatever ad view is added
 * to it and stays empty when no ad loaded.
 */
public class ViewOnboardAdsFull extends FrameLayout {
    public ViewOnboardAdsFull(Context context) {
        super(context);
    }

    public ViewOnboardAdsFull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
