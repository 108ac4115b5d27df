/*
 * Supplies the rectangle crop bar's icons: for a ratio index, the plain or the selected icon from
 * CropUtils' rectangle tables.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.`object`

import aistudio.aiphotoenhance.aiheadshot.cropimage.utils.CropUtils

/**
 * Icons of the rectangle ratios.
 */
class RectangleUtils : CropRatioIcons {
    override fun icon(index: Int) = CropUtils.ID_RATIO_RECTANGLE[index]
    override fun iconSelected(index: Int) = CropUtils.ID_RATIO_RECTANGLE_Select[index]
}
