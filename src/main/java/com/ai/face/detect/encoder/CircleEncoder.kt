/*
 * Draws filled outlines of tracked faces onto a canvas. processResults stores the latest list of
 * point groups, and clearResult replaces it with an empty list. draw reads that list, reduces each
 * group to its convex hull through FindScore and fills each hull path with linePaint. After
 * drawing at least one group, draw notifies the listener given to setOnImageDone; a null or empty
 * list returns early without notifying.
 */
package com.ai.face.detect.encoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.tenginekit.engine.common.TenginekitPoint

class CircleEncoder(context : Context) : DrawEncoder() {


    private val drawCircle = true
    private val circlePaint = Paint()
    private var linePaint = Paint()

    private var frameWidth = 0
    private var frameHeight = 0

    /**
     * One inner list of points per tracked object. processResults and clearResult replace the
     * whole list rather than changing it in place.
     */
    private var trackedObjects: List<List<TenginekitPoint>>? = ArrayList()

    var count = 0


    init {
        circlePaint.isAntiAlias = true
        circlePaint.color = Color.GREEN
        circlePaint.strokeWidth = 2f
        circlePaint.style = Paint.Style.STROKE
        linePaint.color = Color.rgb(0, 0, 0)
        linePaint.strokeWidth = 2f
        linePaint.style = Paint.Style.FILL
    }

    @Synchronized
    override fun setFrameConfiguration(width: Int, height: Int) {
        if (!drawCircle) {
            return
        }

        frameWidth = width
        frameHeight = height
    }

    @Synchronized
    override fun draw(canvas: Canvas) {
        if (!drawCircle) {
            return
        }

        // Reads the field once into a local, so the null check and the loops below all use the
        // same list.
        val tracks = trackedObjects
        if (tracks == null || tracks.isEmpty()) {
            return
        }

        println("TrackedObjects" + tracks.size)

        val points = ArrayList<MutableList<Pair<Float, Float>>>()

        for (i in 0 until tracks.size){
            points.add(ArrayList())
            for (j in 0 until tracks[i].size) {
                val x = tracks[i][j].X
                val y = tracks[i][j].Y
                points[i].add(Pair(x , y))
            }
        }

        val outpoint = ArrayList<List<Pair<Float,Float>>>()

        // Each group becomes its hull ring. A group with fewer than three non-collinear points
        // gives an empty list, so nothing is drawn for it.
        for (point in points){
            outpoint.add(FindScore.findOutermostPoints(point).toList())
        }

        println("TrackedObjects" + outpoint.size)

        for (face in outpoint) {
            val path = Path()
            path.reset()
            for (p in face) {
                if(face.indexOf(p) == 0)
                {
                    path.moveTo(p.first, p.second)
                }
                path.lineTo(p.first, p.second);
            }
            path.close();
            // linePaint uses FILL style, so the closed hull is painted as a solid black area, not
            // an outline.
            canvas.drawPath(path, linePaint);
        }

        onImageDone?.done()
    }

    override fun processResults(results: Any) {
        if (!drawCircle) {
            return
        }

        // Only the outer list and its first element are type-checked. The inner elements are not
        // checked at runtime because of generic erasure, so a wrong element type fails later, in
        // draw, when X and Y are read.
        if (results is List<*> && (results.isEmpty() || results[0] is List<*>)) {
            trackedObjects = results as List<List<TenginekitPoint>>
        }
    }

    override fun clearResult() {
        trackedObjects = ArrayList()
    }

    private var onImageDone: OnImageDone? = null

    fun setOnImageDone(onImageDone: OnImageDone) {
        this.onImageDone = onImageDone
    }

    interface OnImageDone {
        fun done()
    }
}
