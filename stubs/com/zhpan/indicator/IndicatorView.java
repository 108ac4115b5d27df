// Stand-in for com.zhpan.indicator.IndicatorView (zhpan IndicatorView library, not served): a row of
// sliders, one per page of a ViewPager2. The current page's slider is wider (checked width) and
// coloured; while a page is dragged the width passes over to the next slider. Styles: 0 circle,
// 2 dash, 4 round rect.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.utils.IndicatorUtils;

/**
 * Sliders always move one way here, while the library picks among several slide modes through
 * setSlideMode.
 */
public class IndicatorView extends View {
    private static final int CIRCLE = 0, DASH = 2;
    /**
     * The colours are fixed here; the library's IndicatorView takes them from setSliderColor
     * instead.
     */
    private static final int NORMAL_COLOR = 0xFFD8D8D8, CHECKED_COLOR = 0xFF6E5BFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;
    private int pageCount;
    private int position;
    private float offset;
    private int style = CIRCLE;
    private int gap = IndicatorUtils.dp2px(8);
    private int sliderHeight = IndicatorUtils.dp2px(8);
    private float normalWidth = IndicatorUtils.dp2px(8);
    private float checkedWidth = IndicatorUtils.dp2px(8);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                IndicatorView.this.position = position;
                IndicatorView.this.offset = offset;
                invalidate();
            }
        });
        notifyDataChanged();
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
    }

    public void setSliderGap(int gap) {
        this.gap = gap;
    }

    public void setSliderHeight(int height) {
        sliderHeight = height;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    /** Re-reads the page count and the current page, and redraws with the current settings. */
    public void notifyDataChanged() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        if (pager != null) position = pager.getCurrentItem();
        offset = 0;
        requestLayout();
        invalidate();
    }

    private float height() {
        return style == CIRCLE ? Math.max(normalWidth, checkedWidth) : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageCount == 0 ? 0 : (int) Math.ceil((pageCount - 1) * (normalWidth + gap) + checkedWidth);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = height();
        float x = getPaddingLeft(), top = (getHeight() - h) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float weight = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            float w = normalWidth + (checkedWidth - normalWidth) * weight;
            float sh = style == CIRCLE ? w : h;
            float radius = style == DASH ? 0 : sh / 2f;
            paint.setColor(weight >= 0.5f ? CHECKED_COLOR : NORMAL_COLOR);
            canvas.drawRoundRect(x, top + (h - sh) / 2f, x + w, top + (h + sh) / 2f, radius, radius, paint);
            x += w + gap;
        }
    }
}
