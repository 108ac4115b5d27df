package com.ai.face.detect.encoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue

/**
 * Outlines face boxes. It takes results given as a list of Rect; landmark lists are not boxes and
 * leave it as it was.
 */
class RectEncoder(context: Context) : DrawEncoder() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rects: List<Rect> = emptyList()

    init {
        paint.color = Color.GREEN
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    }

    @Synchronized
    override fun setFrameConfiguration(width: Int, height: Int) {
    }

    @Synchronized
    override fun draw(canvas: Canvas) {
        rects.forEach { canvas.drawRect(it, paint) }
    }

    @Synchronized
    override fun processResults(results: Any) {
        if (results is List<*> && results.isNotEmpty() && results.all { it is Rect }) {
            rects = results.filterIsInstance<Rect>()
        }
    }

    @Synchronized
    override fun clearResult() {
        rects = emptyList()
    }
}
