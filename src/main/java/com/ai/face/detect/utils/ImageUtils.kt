package com.ai.face.detect.utils

import android.graphics.Bitmap

object ImageUtils {
    /**
     * Longest side, in pixels, of the copy face detection and the overlay work on.
     */
    private const val DETECT_MAX_SIDE = 1024

    /**
     * Scales down so neither side exceeds 1024 px, keeping the ratio; a smaller bitmap comes back
     * as it is. Null for an empty bitmap.
     */
    fun getResizedBitmap(bitmap: Bitmap): Bitmap? {
        if (bitmap.width <= 0 || bitmap.height <= 0) return null
        val scale = DETECT_MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (scale >= 1f) return bitmap
        return getResizedBitmap(
            bitmap,
            maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt())
        )
    }

    fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Packed RGB bytes, three per pixel, row by row.
     */
    fun bitmap2RGB(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val rgb = ByteArray(pixels.size * 3)
        for (i in pixels.indices) {
            val p = pixels[i]
            rgb[3 * i] = (p shr 16 and 0xFF).toByte()
            rgb[3 * i + 1] = (p shr 8 and 0xFF).toByte()
            rgb[3 * i + 2] = (p and 0xFF).toByte()
        }
        return rgb
    }
}
