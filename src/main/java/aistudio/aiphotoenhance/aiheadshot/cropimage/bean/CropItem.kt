package aistudio.aiphotoenhance.aiheadshot.cropimage.bean

import android.graphics.Point

/**
 * One ratio button: the ratio (x:y), its icon and its selected icon.
 */
class CropItem(val point: Point, val icon: Int, val iconSelected: Int) {
    var isSelected = false
}
