/*
 * Styles an IndicatorView as round rectangles with a 4 dp gap between them. The height comes from
 * normal_width, unchecked dots are normal_width wide and the checked one is checked_width wide.
 * The indicator is then told to refresh.
 */
package aistudio.aiphotoenhance.aiheadshot.utils

import aistudio.aiphotoenhance.aiheadshot.R

import android.content.Context

import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.utils.IndicatorUtils

object DotUtils {
    /**
     * Both widths live on the shared object and are overwritten by each setup call. They stay zero
     * until the first call.
     */
    private var normalWidth = 0f
    private var checkedWidth = 0f
    fun setupRoundRectIndicator(ctx: Context, dotsIndicator: IndicatorView) {
        normalWidth = ctx.resources.getDimension(R.dimen.normal_width)
        checkedWidth = ctx.resources.getDimension(R.dimen.checked_width)
        // round rect indicator style
        dotsIndicator.setIndicatorStyle(4)
        dotsIndicator.setSliderGap(IndicatorUtils.dp2px(4f))
        dotsIndicator.setSliderHeight(ctx.resources.getDimensionPixelOffset(R.dimen.normal_width))
        dotsIndicator.setSliderWidth(normalWidth, checkedWidth)
        dotsIndicator.notifyDataChanged()
    }
}
