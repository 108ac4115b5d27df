package com.ai.face.detect.currencyview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.ai.face.detect.encoder.DrawEncoder
import com.tenginekit.engine.common.TenginekitPoint

/**
 * A transparent view drawn by its registered encoders, in registration order. Results are handed
 * to every encoder; each keeps what it understands.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val encoders = ArrayList<DrawEncoder>()

    fun register(encoder: DrawEncoder) {
        if (width > 0 && height > 0) encoder.setFrameConfiguration(width, height)
        encoders.add(encoder)
    }

    fun unRegisterAll() {
        encoders.clear()
    }

    /**
     * Drops every encoder's results; the encoders stay registered.
     */
    fun clearEncoder() {
        encoders.forEach { it.clearResult() }
    }

    /**
     * One list of landmark points (view pixels) per face.
     */
    fun onProcessResults(results: List<List<TenginekitPoint>>) {
        encoders.forEach { it.processResults(results) }
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        encoders.forEach { it.setFrameConfiguration(w, h) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ArrayList(encoders).forEach { it.draw(canvas) }
    }
}
