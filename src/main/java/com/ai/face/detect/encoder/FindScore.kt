/*
 * Reduces a set of 2D points to the vertices of their convex hull using the JTS ConvexHull
 * algorithm. Float pairs are converted to JTS Coordinates on the way in and back to Float pairs on
 * the way out.
 */
package com.ai.face.detect.encoder

import org.locationtech.jts.algorithm.ConvexHull
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon

object FindScore {

    fun findOutermostPoints(connectedPoints: List<Pair<Float, Float>>): List<Pair<Float, Float>> {
        val coordinates = connectedPoints.map { (x, y) -> Coordinate(x.toDouble(), y.toDouble()) }.toTypedArray()
        val multiPoint = GeometryFactory().createMultiPoint(coordinates)

        val convexHull = ConvexHull(multiPoint)
        val hullGeometry = convexHull.convexHull

        // Fewer than three distinct non-collinear points give a Point or LineString hull, so
        // callers get an empty list. For example, (0,0), (2,0), (0,2) and (1,0.5) give a Polygon,
        // and the inner point (1,0.5) is dropped.
        return when (hullGeometry) {
            is Polygon -> {
                val exteriorRing = hullGeometry.exteriorRing
                return exteriorRing.coordinates.map { Pair(it.x.toFloat(), it.y.toFloat()) }
            }
            else -> emptyList()
        }
    }
}
