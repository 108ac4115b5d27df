// Stand-in for com.smarteist.autoimageslider.SliderView (AutoImageSlider library, not served): a
// ViewPager2 showing the adapter's pages, which moves on to the next page (wrapping round) every
// 2.5 s while auto-cycling, with a row of dots at the bottom marking the current page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Pages sit in a ViewPager2 here, while the library's SliderView pages with its own ViewPager
 * subclass.
 */
public class SliderView extends FrameLayout {
    private static final long CYCLE_MILLIS = 2500;

    private final ViewPager2 pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };
    private boolean autoCycle;
    private IndicatorAnimationType animation = IndicatorAnimationType.NONE;
    private int position;
    private float offset;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                SliderView.this.position = position;
                SliderView.this.offset = offset;
                invalidate();
            }
        });
    }

    public <VH extends SliderViewAdapter.ViewHolder> void setSliderAdapter(SliderViewAdapter<VH> adapter) {
        pager.setAdapter(new RecyclerView.Adapter<PageHolder<VH>>() {
            @NonNull
            @Override
            public PageHolder<VH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                VH holder = adapter.onCreateViewHolder(parent);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return new PageHolder<>(holder);
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder<VH> holder, int position) {
                adapter.onBindViewHolder(holder.slide, position);
            }

            @Override
            public int getItemCount() {
                return adapter.getCount();
            }
        });
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) removeCallbacks(cycle);
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        if (autoCycle) postDelayed(cycle, CYCLE_MILLIS);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        this.animation = animation;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoCycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density, gap = 10 * density;
        float left = (getWidth() - (count - 1) * gap) / 2f, y = getHeight() - 12 * density;
        // The dot colours are fixed here, while the library lets setIndicatorSelectedColor and
        // setIndicatorUnselectedColor choose them.
        paint.setColor(0x80FFFFFF);
        for (int i = 0; i < count; i++) canvas.drawCircle(left + i * gap, y, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float from = left + position * gap, to = from;
        if (animation == IndicatorAnimationType.WORM) {
            to += Math.min(offset * 2, 1f) * gap;
            from += Math.max(offset * 2 - 1, 0f) * gap;
        } else if (offset >= 0.5f) {
            from = to = from + gap;
        }
        canvas.drawRoundRect(from - radius, y - radius, to + radius, y + radius, radius, radius, paint);
    }

    private static final class PageHolder<VH extends SliderViewAdapter.ViewHolder> extends RecyclerView.ViewHolder {
        final VH slide;

        PageHolder(VH slide) {
            super(slide.itemView);
            this.slide = slide;
        }
    }
}
