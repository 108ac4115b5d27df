/*
 * A SeekBar that ignores every touch while isDisableTouch is set, and otherwise accepts only
 * touches near the current thumb.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class SeekBarTouch extends SeekBar {
    public boolean isDisableTouch = false;
    public SeekBarTouch(Context context) {
        super(context);
    }

    public SeekBarTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isDisableTouch)
            return false;

        // With thumb bounds from 100 to 140 the width is 40, so x from 20 to 220 is accepted;
        // returning false elsewhere leaves the event unhandled.
        int left = getThumb().getBounds().left;
        int right = getThumb().getBounds().right;
        int width = getThumb().getBounds().width();

        // Only accept touches within two thumb widths of the thumb
        if (event.getX() >= (left- width*2) && event.getX() <= (right + width*2))
            return super.dispatchTouchEvent(event);
        else
            return false;
    }
}
