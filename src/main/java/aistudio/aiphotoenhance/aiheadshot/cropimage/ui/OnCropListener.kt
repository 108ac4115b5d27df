package aistudio.aiphotoenhance.aiheadshot.cropimage.ui

import android.graphics.Bitmap

/**
 * Gets the finished crop, already masked to an oval for the oval shape; null when nothing was
 * cropped.
 */
interface OnCropListener {
    fun OnCropComplete(bitmap: Bitmap?)
}
