/*
 * Geometry helpers for routes held as lists of ZLatLng: the distance from a point to a path,
 * snapping a point onto a path, splitting a path at that snapped point, cumulative length
 * fractions, the bearing between two points, and a decoder for encoded polyline strings. The same
 * object also holds mutable timing state. computeAnimationDuration smooths the interval between
 * successive calls into a clamped animation length. Because everything lives in one object, every
 * caller shares this state.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zomato.commons.ZLatLng
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min

object PolylineGeometry {
    // Compute distance of a point to a path
    @JvmStatic
    fun distanceToPath(p: ZLatLng?, path: ArrayList<ZLatLng>?): Double {
        // Returns -1.0 for missing input. The same value comes back for a path with fewer than two
        // points, because the loop then checks no segment.
        if (p == null || path == null) {
            return -1.0
        }
        var smallestDistance = -1.0
        for (i in 0 until path.size - 1) {
            // PolyUtil.distanceToLine returns the spherical distance in meters from p to the
            // segment.
            val distanceFromPointToLineSegment =
                PolyUtil.distanceToLine(
                    p.toLatLng(),
                    path[i].toLatLng(),
                    path[i + 1].toLatLng()
                )
            // The value -1.0 means that no segment has been seen yet, so the first segment always
            // wins. Ties keep the earlier segment.
            if (smallestDistance == -1.0 || distanceFromPointToLineSegment < smallestDistance) {
                smallestDistance = distanceFromPointToLineSegment
            }
        }
        return smallestDistance
    }

    @JvmStatic
    fun closestPointOnSegment(
        p: ZLatLng,
        start: ZLatLng,
        end: ZLatLng
    ): ZLatLng {
        // Handle degenerate case
        if (start.equals(end)) {
            // Equal endpoints would make the denominator of u below zero.
            return start
        }
        val s0lat = Math.toRadians(p.latitude)
        val s0lng = Math.toRadians(p.longitude)
        val s1lat = Math.toRadians(start.latitude)
        val s1lng = Math.toRadians(start.longitude)
        val s2lat = Math.toRadians(end.latitude)
        val s2lng = Math.toRadians(end.longitude)
        val s2s1lat = s2lat - s1lat
        val s2s1lng = s2lng - s1lng
        // u is the projection of p onto start→end, taken in flat radian lat/lng space. For
        // example, start (0,0), end (0,2) and p (1,1) give u = 0.5, so the result is (0,1).
        val u =
            ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng) /
                (s2s1lat * s2s1lat + s2s1lng * s2s1lng)
        // Projections before start or past end are clamped to the nearer endpoint.
        if (u <= 0) {
            return start
        }
        if (u >= 1) {
            return end
        }
        return ZLatLng(
            (end.latitude - start.latitude) * u + start.latitude,
            (end.longitude - start.longitude) * u + start.longitude
        )
    }

    // Compute closest point on a path
    @JvmStatic
    fun closestPointOnPath(p: ZLatLng, path: ArrayList<ZLatLng>?): ZLatLng {
        // A null path returns p itself. A path with fewer than two points also returns p, because
        // no segment is checked.
        if (path == null) {
            return p
        }
        var smallestDistance = -1.0
        var smallestPoint: ZLatLng = p
        for (i in 0 until path.size - 1) {
            val start = path[i]
            val end = path[i + 1]
            val distanceFromPointToLineSegment = PolyUtil.distanceToLine(p.toLatLng(), start.toLatLng(), end.toLatLng())
            // Segments are ranked by spherical distance, but the returned point comes from the
            // flat projection in closestPointOnSegment.
            if (smallestDistance == -1.0 || distanceFromPointToLineSegment < smallestDistance) {
                smallestDistance = distanceFromPointToLineSegment
                smallestPoint =
                    closestPointOnSegment(
                        p,
                        start,
                        end
                    )
            }
        }
        return smallestPoint
    }

    // split the path at the point in specified order
    @JvmStatic
    fun splitPathAt(p: ZLatLng, path: List<ZLatLng>?, isFront: Boolean): ArrayList<ZLatLng> {
        val results: ArrayList<ZLatLng> = ArrayList<ZLatLng>()
        // A null path yields a list holding only p.
        if (path == null) {
            results.add(p)
            return results
        }

        // Find closest point and segment index
        var smallestDistance = -1.0
        var smallestPoint: ZLatLng = p
        var smallestIndex = 0
        var i = 0
        val tempSize = path.size - 1
        // This is the same nearest-segment search as closestPointOnPath, but it also records the
        // segment index. That index stays 0 when no segment is checked.
        while (i < tempSize) {
            val start = path[i]
            val end = path[i + 1]
            val distanceFromPointToLineSegment = PolyUtil.distanceToLine(p.toLatLng(), start.toLatLng(), end.toLatLng())
            if (smallestDistance == -1.0 || distanceFromPointToLineSegment < smallestDistance) {
                smallestDistance = distanceFromPointToLineSegment
                smallestPoint = closestPointOnSegment(p, start, end)
                smallestIndex = i
            }
            i++
        }

        // return point and front/back paths
        if (!isFront) {
            // An empty path gives [p]. A one-point path gives [path[0], p] here and [p] in the
            // front branch.
            if (!path.isEmpty() && smallestIndex >= 0) {
                for (j in 0..smallestIndex) {
                    results.add(path[j])
                }
            }
            results.add(smallestPoint)
        } else {
            results.add(smallestPoint)
            if (!path.isEmpty()) {
                val m = smallestIndex + 1
                for (k in m until path.size) {
                    results.add(path[k])
                }
            }
        }
        return results
    }

    // cumulative length fractions
    @JvmStatic
    fun cumulativeDistanceFractions(list: ArrayList<ZLatLng>): ArrayList<Double> {

        // The leading 0.0 means that the result has one entry per point, or a single 0.0 for an
        // empty list. For example, legs of 100 m and 300 m give [0, 100, 400], which normalizes to
        // [0.0, 0.25, 1.0].
        val distanceFractions = ArrayList<Double>()
        // add positions in cumulative fractional distance
        distanceFractions.add(0.0)

        var totalDistance = 0.0
        for (i in 0 until list.size - 1) {
            totalDistance +=
                SphericalUtil.computeDistanceBetween(list[i].toLatLng(), list[i + 1].toLatLng())
            distanceFractions.add(totalDistance)
        }

        // normalize fractions
        for (i in 0 until distanceFractions.size) {
            // When the total length is zero (an empty list, one point, or identical points), every
            // entry is already 0.0 and is left as is.
            if (totalDistance != 0.0) {
                distanceFractions[i] = distanceFractions[i] / totalDistance
            }
        }
        return distanceFractions
    }

    // Bearing in degrees from begin to end
    @JvmStatic
    fun bearingBetween(begin: ZLatLng, end: ZLatLng): Float {
        // The bearing is measured clockwise from north in flat lat/lng degrees. It takes the
        // arctangent of the absolute differences and picks the quadrant from the signs. Begin
        // (0,0) and end (1,1) give 45; end (-1,1) gives 135.
        val latDiff: Double = abs(begin.latitude - end.latitude)
        val lngDiff: Double = abs(begin.longitude - end.longitude)
        val arctanDegree: Double // arc tangent

        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            arctanDegree = atan(lngDiff / latDiff)
            return Math.toDegrees(arctanDegree).toFloat()
        } else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            arctanDegree = atan(lngDiff / latDiff)
            return (90 - Math.toDegrees(arctanDegree) + 90).toFloat()
        } else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            arctanDegree = atan(lngDiff / latDiff)
            return (Math.toDegrees(arctanDegree) + 180).toFloat()
        } else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            arctanDegree = atan(lngDiff / latDiff)
            return (90 - Math.toDegrees(arctanDegree) + 270).toFloat()
        }

        // The four branches cover every ordering of non-NaN coordinates, so this line is reached
        // only when a comparison involves NaN.
        return -1.0f
    }

    /**
     * Calls are serialized on the PolylineGeometry object, although the method uses only local
     * variables.
     */
    @Synchronized
    fun decodePolyline(encoded: String): ArrayList<ZLatLng> {
        val poly = ArrayList<ZLatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        // Each coordinate is a delta stored as 5-bit chunks. Each character is offset by 63, and
        // 0x20 is set on every chunk except the last. The deltas accumulate into lat and lng.
        while (index < len - 1) {
            var shift = 0
            var result = 0
            do {
                val b: Long = (encoded[index++].code - 63).toLong()
                result = result or ((b and 0x1f) shl shift).toInt()
                shift += 5
            } while (b >= 0x20)
            // Zigzag decoding: a low bit of 1 marks a negative value, so result 3 becomes -2 and
            // result 4 becomes 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                val b: Long = (encoded[index++].code - 63).toLong()
                result = result or ((b and 0x1f) shl shift).toInt()
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Values are stored at 1e5 precision, so an accumulated 3850000 becomes 38.5.
            val finalLat = lat / 100000.0
            val finalLng = lng / 100000.0
            val latLng = ZLatLng(
                finalLat,
                finalLng
            )
            poly.add(latLng)
        }
        return poly
    }

    /**
     * Set when the object is first initialized, so the first call measures from then.
     */
    @JvmField
    var lastUpdateMillis: Long = System.currentTimeMillis()
    @JvmField
    var lastIntervalMillis: Long = 0
    /**
     * Holds the last returned duration, which feeds the next smoothing step.
     */
    @JvmField
    var currentDurationMs = minDurationMs
    /**
     * The weight given to the newest interval; the previous duration gets the remaining 0.5.
     */
    const val speedFactor = 0.5
    const val minDurationMs = 1000
    const val maxDurationMs = 60000
    const val defaultDurationMs = 30000

    @JvmStatic
    fun computeAnimationDuration(): Int {
        var newAnimationDuration: Int
        val currentTimeMillis = System.currentTimeMillis()
        lastIntervalMillis = currentTimeMillis - lastUpdateMillis
        // Calls within 500 ms return minDurationMs and leave lastUpdateMillis and
        // currentDurationMs untouched, so the next interval is still measured from the last
        // accepted update.
        if (abs(lastIntervalMillis) < 500) {
            Timber.d("interval:         $lastIntervalMillis ")
            return minDurationMs
        }
        Timber.d("interval:         $lastIntervalMillis ")
        lastIntervalMillis = currentTimeMillis - lastUpdateMillis
        lastUpdateMillis = currentTimeMillis
        // With currentDurationMs 1000 and an interval of 3000, the smoothed value is 2000. The 1.2
        // factor makes it 2400, which the floor keeps.
        var newestDuration = (((1 - speedFactor) * currentDurationMs)
            + speedFactor * lastIntervalMillis)
        newestDuration *= 1.2f
        newAnimationDuration =
            max(minDurationMs, newestDuration.toInt())
        // Intervals up to 60 s cap the result at 30 s. For example, current 1000 and interval
        // 50000 give 30600, which is capped to 30000. An interval of 70000 resets to 1000.
        if (lastIntervalMillis <= maxDurationMs) {
            newAnimationDuration = min(newAnimationDuration, defaultDurationMs)
        } else {
            // after a long gap between updates fall back to the minimum duration
            newAnimationDuration = minDurationMs
        }
        Timber.d("newAnimationDuration:         $newAnimationDuration ")
        // The stored value becomes the base for the next call's smoothing.
        currentDurationMs = newAnimationDuration
        return newAnimationDuration
    }

    /**
     * enabled is fixed at true, while running, paused and ratio are mutable fields that every
     * caller shares through this object.
     */
    @JvmField
    val enabled = true
    @JvmField
    var running = true
    @JvmField
    var paused = false
    @JvmField
    var ratio: Double = 0.0
}
