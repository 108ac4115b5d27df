/*
 * Callback pair for the crop view: an applied result, or closing.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.listener

import android.graphics.Bitmap
import android.graphics.Rect

interface ICropListenner {
    fun onApplyCrop(bitmap: Bitmap, rect: Rect)
    fun onClose(rect: Rect)

}
