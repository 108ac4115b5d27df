package aistudio.aiphotoenhance.aiheadshot.cropimage.`object`

import aistudio.aiphotoenhance.aiheadshot.cropimage.bean.CropItem
import aistudio.aiphotoenhance.aiheadshot.cropimage.utils.CropUtils

/**
 * The icons of one crop shape, by index into CropUtils.DEFINE_RATIO.
 */
interface CropRatioIcons {
    fun icon(index: Int): Int
    fun iconSelected(index: Int): Int
}

/**
 * Builds one CropItem per ratio of CropUtils.DEFINE_RATIO, none selected.
 */
class CropListItemFactory(icons: CropRatioIcons) {
    val listCropItem: ArrayList<CropItem> = CropUtils.DEFINE_RATIO.indices.mapTo(ArrayList()) {
        CropItem(CropUtils.DEFINE_RATIO[it], icons.icon(it), icons.iconSelected(it))
    }
}
