package com.ai.face.detect.encoder

import android.graphics.Canvas

/**
 * One layer of the OverlayView: it gets the overlay's size, the detection results, and draws
 * them. Each encoder keeps only the result types it understands.
 */
abstract class DrawEncoder {
    abstract fun setFrameConfiguration(width: Int, height: Int)

    abstract fun draw(canvas: Canvas)

    abstract fun processResults(results: Any)

    abstract fun clearResult()
}
