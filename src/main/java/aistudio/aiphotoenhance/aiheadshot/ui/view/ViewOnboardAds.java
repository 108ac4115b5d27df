package aistudio.aiphotoenhance.aiheadshot.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for the small native ad inside an onboarding page. It holds whatever ad view is added to
 * it and stays empty when no ad loaded.
 */
public class ViewOnboardAds extends FrameLayout {
    public ViewOnboardAds(Context context) {
        super(context);
    }

    public ViewOnboardAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
