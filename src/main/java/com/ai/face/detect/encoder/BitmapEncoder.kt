package com.ai.face.detect.encoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws a frame image stretched over the whole overlay. It takes results given as a Bitmap;
 * landmark lists leave it as it was.
 */
class BitmapEncoder(context: Context) : DrawEncoder() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var bitmap: Bitmap? = null
    private var frameWidth = 0
    private var frameHeight = 0

    @Synchronized
    override fun setFrameConfiguration(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
    }

    @Synchronized
    override fun draw(canvas: Canvas) {
        val bm = bitmap ?: return
        if (bm.isRecycled) return
        val width = if (frameWidth > 0) frameWidth else canvas.width
        val height = if (frameHeight > 0) frameHeight else canvas.height
        canvas.drawBitmap(bm, null, Rect(0, 0, width, height), paint)
    }

    @Synchronized
    override fun processResults(results: Any) {
        if (results is Bitmap) bitmap = results
    }

    @Synchronized
    override fun clearResult() {
        bitmap = null
    }
}
