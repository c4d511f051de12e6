/*
 * Moves and rotates the rider marker along the fragment's path on each frame of a ValueAnimator.
 * The animated fraction is matched against fragment.animatedPoints to find the current segment of
 * fragment.pathPoints, and the position is interpolated linearly within that segment. The marker
 * heading is blended toward that segment's bearing. State lives on the fragment (animationCount,
 * bearing, lastPosition and the markers) and in the shared PolylineGeometry fields running, paused
 * and ratio; ratio carries the heading from one frame to the next. pathPoints needs at least as
 * many entries as animatedPoints, since both are read at index + 1.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import com.zomato.commons.ZLatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Represents callback function for route animator
 */
class RouteAnimatorListener(
    val fragment: CrystalMapFragment,
    val latLng: ZLatLng,
    val speed: Int,
    val recenter: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A detached fragment stops the animation at once, so later frames do not touch the map.
        if (fragment.activity == null) {
            animation.cancel()
            return
        }
        // Only the last animator started may move the marker; with more than one pending, each
        // older update decrements the count and cancels itself. The final frame is counted off
        // and still moves the marker to its end point.
        val ratio = animation.animatedFraction.toDouble()
        if (ratio == 1.0) {
            fragment.animationCount--
            if (PolylineGeometry.running) {
                PolylineGeometry.running = false
            }
        } else if (fragment.animationCount > 1) {
            fragment.animationCount--
            if (PolylineGeometry.running) {
                PolylineGeometry.running = false
            }
            animation.cancel()
            return
        }
        run {
            // The constructor's target point is recorded on every frame that passes the count
            // check, even when no segment matches.
            fragment.lastTrackedPoint = latLng
            val size: Int = fragment.animatedPoints.size - 1
            // Finds the first segment whose fraction range holds ratio. For example,
            // animatedPoints [0, 0.25, 1] with ratio 0.5 gives index 1, segmentLength 0.75 and
            // segmentRatio 1/3. If nothing matches, the update does nothing more.
            for (index in 0 until size) {
                if (ratio >= fragment.animatedPoints[index] && ratio <= fragment.animatedPoints[index + 1]) {
                    val segmentLength = fragment.animatedPoints[index + 1] - fragment.animatedPoints[index]
                    val segmentRatio = (ratio - fragment.animatedPoints[index]) / segmentLength
                    val longitude = fragment.pathPoints[index + 1].longitude * segmentRatio +
                        fragment.pathPoints[index].longitude * (1 - segmentRatio)
                    val latitude = fragment.pathPoints[index + 1].latitude * segmentRatio +
                        fragment.pathPoints[index].latitude * (1 - segmentRatio)
                    val intermediatePoint = ZLatLng(latitude, longitude)
                    // This is the heading that the previous applied frame stored in
                    // PolylineGeometry.ratio, truncated to whole degrees.
                    val currentBearing: Double = (PolylineGeometry.ratio.toInt() % 360).toDouble()
                    var endBearing = (PolylineGeometry.bearingBetween(
                        fragment.pathPoints[index],
                        fragment.pathPoints[index + 1]
                    ).toInt() % 360).toDouble()
                    // A turn of under 10 degrees only goes halfway: current 100 and end 106 give a
                    // target of 103.
                    if (abs((endBearing - currentBearing) % 360) < 10.0) {
                        endBearing = (endBearing + currentBearing) / 2 % 360
                    }
                    // Make sure to rotate shorter side
                    if (abs(currentBearing - endBearing) > 180.0 && currentBearing > endBearing) {
                        // The two currentBearing terms cancel, so this equals endBearing + 360.
                        // Current 350 and end 10 give a target of 370, so the blend turns forward
                        // through 360 instead of back by 340 degrees.
                        endBearing = 360 - currentBearing + endBearing +
                            currentBearing
                    } else if (abs(currentBearing - endBearing) > 180.0 && currentBearing < endBearing) {
                        // Mirror case: current 10 and end 350 give a target of -10, so the blend
                        // turns backward through 0.
                        endBearing = -(360 - endBearing)
                    }
                    // ratio2 ramps from 0 to 1 over the start of the segment. With speed 2000,
                    // maxDelay is 400. For segmentLength 0.5 the threshold is 400 / (0.5 × 2000) =
                    // 0.4, so segmentRatio 0.2 gives ratio2 = 0.5, and any segmentRatio past 0.4
                    // gives 1.
                    val maxDelay = min(1000.0, 0.2 * speed)
                    var ratio2: Double = if (segmentRatio > maxDelay / (segmentLength * speed)) {
                        1.0
                    } else {
                        segmentLength * segmentRatio * speed / maxDelay
                    }
                    // Blends from the current to the end bearing by ratio2.
                    val rotation: Double = (1.0 - ratio2) * currentBearing + ratio2 * endBearing
                    // The shared paused flag is held for the rest of this block. Any update that
                    // finds it set skips the rotate, move and redraw steps.
                    if (!PolylineGeometry.paused) {
                        PolylineGeometry.paused = true
                        // Adding 360 before the modulo brings negative targets back into 0..359;
                        // for example, -5 becomes 355.
                        val bearingRatio = (rotation + 360).toInt() % 360
                        val newBearing = bearingRatio.toFloat()
                        if (newBearing != fragment.bearing) {
                            fragment.bearing = newBearing
                            fragment.riderMarker?.rotation = newBearing
                            // The info window anchor moves around the icon's edge as the heading
                            // changes: 0 degrees gives (0.5, 0) and 90 degrees gives (0, 0.5).
                            val angle = -newBearing * PI / 180
                            val anchorX: Double = sin(angle) * 0.5 + 0.5
                            val anchorY: Double = -(cos(angle) * 0.5 - 0.5)
                            if (fragment.tagData != null) {
                                fragment.riderMarker?.setInfoWindowAnchor(
                                    anchorX.toFloat(),
                                    anchorY.toFloat()
                                )
                            }
                        }
                        PolylineGeometry.ratio = bearingRatio.toDouble()
                        // A 0,0 point is not applied, and unchanged positions are skipped to
                        // avoid redundant marker moves.
                        if (!(intermediatePoint.latitude == 0.0 && intermediatePoint.longitude == 0.0) && intermediatePoint.toLatLng().equals(
                                fragment.lastPosition
                            ).not()
                        ) {
                            val position = intermediatePoint.toLatLng()
                            fragment.lastPosition = position
                            fragment.riderMarker?.position = position
                            fragment.riderInfoMarker?.position = position
                        }
                        val newPoints = ArrayList<ZLatLng>()
                        newPoints.add(intermediatePoint)
                        for (k in index + 1 until fragment.pathPoints.size) {
                            newPoints.add(fragment.pathPoints[k])
                        }
                        // Anchoring at the centre makes the marker rotate in place.
                        fragment.riderMarker?.setAnchor(0.5f, 0.5f)
                        // With recenter set, the route is redrawn from
                        // PolylineGeometry.splitPathAt, using the marker's current position and
                        // routeStart. If there is no marker, the position falls back to 0,0.
                        if (recenter) {
                            fragment.drawRoutePolyline(
                                PolylineGeometry.splitPathAt(
                                    fragment.riderMarker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0, 0.0),
                                    fragment.routeStart,
                                    true
                                )
                            )
                        }
                        PolylineGeometry.paused = false
                    }
                    // Returns after the first matching segment, so a fraction that sits on a
                    // shared boundary uses the earlier segment.
                    return
                }
            }
        }
    }
}
