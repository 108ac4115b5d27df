package aistudio.aiphotoenhance.aiheadshot.cropimage.`object`

import aistudio.aiphotoenhance.aiheadshot.cropimage.utils.CropUtils

/**
 * Icons of the oval ratios: the "_Un" set unselected, the "ic_cir" set selected.
 */
class OvalUtils : CropRatioIcons {
    override fun icon(index: Int) = CropUtils.ID_RATIO_OVAL_Un[index]
    override fun iconSelected(index: Int) = CropUtils.ID_RATIO_OVAL[index]
}
