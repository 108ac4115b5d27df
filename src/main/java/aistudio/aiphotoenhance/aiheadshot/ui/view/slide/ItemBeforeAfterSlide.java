/*
 * Wraps a before/after slide view together with a title and a description, all inflated into this
 * FrameLayout. It forwards drawables, auto-slide timing, the vibration lock and the direction
 * query to that view. The drawableLeft and drawableRight attributes of the SlideBeforeAfterView
 * styleable are read once at construction and passed on when present; the setters later replace
 * them and also set a level. setSize restyles only the title.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view.slide;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemBeforeAfterSlideBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ItemBeforeAfterSlide extends FrameLayout {

    private ItemBeforeAfterSlideBinding binding;
    private Drawable drawableLeft, drawableRight;

    public ItemBeforeAfterSlide(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemBeforeAfterSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemBeforeAfterSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Inflates and attaches to this layout, so binding.view and the text views exist before
        // any setter runs.
        binding = ItemBeforeAfterSlideBinding.inflate(LayoutInflater.from(context), this, true);
        // When attrs is null, as with the one-argument constructor, no attributes are found and
        // both drawables stay null.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SlideBeforeAfterView,
                0, 0);

        try {
            drawableLeft = a.getDrawable(R.styleable.SlideBeforeAfterView_drawableLeft);
            drawableRight = a.getDrawable(R.styleable.SlideBeforeAfterView_drawableRight);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading a drawable
            // throws.
            a.recycle();
        }
        if (drawableLeft != null) {
            binding.view.setDrawableLeft(drawableLeft);
        }
        if (drawableRight != null) {
            binding.view.setDrawableRight(drawableRight);
        }
    }

    public void setDrawableLeft(Drawable drawableLeft, int level) {
        this.drawableLeft = drawableLeft;
        // Levels are spaced by ten, with the right side one above the left: level 2 gives 20 on
        // the left and 21 on the right.
        binding.view.setLevelLeft(10 * level);
        binding.view.setDrawableLeft(drawableLeft);
    }

    public void setDrawableRight(Drawable drawableRight, int level) {
        this.drawableRight = drawableRight;
        binding.view.setLevelRight(10 * level + 1);
        binding.view.setDrawableRight(drawableRight);
    }

    public void setDesContent(String text) {
        binding.tvDesc.setText(text);
    }

    public void setTitleContent(String text) {
        binding.tvTitle.setText(text);
    }

    public void setAutoSlideDuration(Integer duration, Boolean isLoop) {
        // A zero or negative duration does nothing and leaves auto-slide as it was.
        if (duration > 0) {
            binding.view.setAutoSlideDuration(duration, isLoop, null);
        }
    }

    public void setAutoSlideDuration(Integer duration, Boolean isLoop, SlideBeforeAfterView.SlideBeforeAfterListener listener) {
        if (duration > 0) {
            binding.view.setAutoSlideDuration(duration, isLoop, listener);
        }
    }

    public void setLockVibrate(boolean lockVibrate) {
        binding.view.setLockVibrate(lockVibrate);
    }

    public void setSize(String size) {
        // Only "large" and "xlarge" change anything; any other value leaves the title as inflated.
        if (size.equals("large") || size.equals("xlarge")) {
            binding.tvTitle.setTextSize(size.equals("large") ? 24 : 32);
            binding.tvTitle.setGravity(Gravity.LEFT);
            // Padding is 12 dp for large and 20 dp for xlarge, converted to pixels. At density
            // 2.0, 12 dp is 24 px, and the bottom gets 24 / 2 = 12 px.
            float dpi = size.equals("large") ? 12 : 20;
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, getContext().getResources().getDisplayMetrics());
            binding.tvTitle.setPadding((int) px, (int) px, (int) px, (int) px / 2);
            if (size.equals("xlarge")) {
                // Only xlarge gets the gradient background behind the title.
                binding.tvTitle.setBackground(getContext().getDrawable(R.drawable.bg_gradient_auto_slider));
            }
        }
    }

    public boolean isNext(){
        return binding.view.isNext();
    }
}
