/*
 * Wraps a seek bar with a separate fill view, barProgress, from the custom_seek_bar layout and
 * keeps the fill's width in step with the thumb. setProgress sizes the fill by formula after a
 * posted delay. A listener set through setOnSeekBarChangeListener resizes the fill from the
 * thumb's actual bounds on each change, then forwards the change to the caller.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.view.ViewCompat;

public class CustomSeekbar extends FrameLayout {
    private AppCompatSeekBar seekBar;
    private FrameLayout barProgress;

    public CustomSeekbar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor ends here, and the views must be looked up before setProgress(50) runs,
     * since that method uses both.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_seek_bar, this, true);
        barProgress = findViewById(R.id.barProgress);
        seekBar = findViewById(R.id.seekbar);

        setProgress(50);
    }

    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (barProgress != null) {
                    // The fill reaches the thumb's right edge in this layout's coordinates: a seek
                    // bar left of 16 px, thumb bounds left of 200 and thumb width of 40 give a
                    // width of 256 px.
                    int leftOffset = seekBar.getLeft() + seekBar.getThumb().getBounds().left;
                    barProgress.getLayoutParams().width = leftOffset + seekBar.getThumb().getBounds().width();
                    barProgress.requestLayout();
                    ViewCompat.postInvalidateOnAnimation(barProgress);
                }
                // Only progress changes reach the caller's listener; tracking start and stop are
                // swallowed.
                onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setProgress(final int percent) {
        seekBar.setProgress(percent);
        // Posted so the width is computed on a later pass of the UI thread, once the seek bar has
        // a measured width, which reads 0 before its first measure. With a 600 px bar at 50, the
        // fill is 300 px plus dpToPixel(10); at 0 it is only dpToPixel(20).
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                // Fill width follows the progress, plus an offset of up to 20dp that shrinks as progress grows
                ViewGroup.LayoutParams layoutParams = barProgress.getLayoutParams();
                layoutParams.width = (seekBar.getMeasuredWidth() * percent / 100) + Constants.dpToPixel(((100 - percent) * 20) / 100);
                barProgress.requestLayout();
            }
        });
    }
}
