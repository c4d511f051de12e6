/*
 * Moves a marker along a multi-point path, one animation frame at a time. Each frame's animated
 * fraction is mapped through fractions to a path segment, and the position is found by linear
 * interpolation between that segment's end points. The marker's bearing is eased toward the
 * segment's bearing. Frames share three pieces of state held in PolylineGeometry: ratio stores the
 * last bearing, paused blocks nested updates, and running is cleared when an animation finishes or
 * cancels itself.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.ZLatLng
import kotlin.math.abs

class RiderAnimationUpdater(
    private val animationState: MarkerAnimationState,
    private val targetPosition: ZLatLng?,
    private val speed: Int,
    private val recenterOnUpdate: Boolean,
    private val map: GoogleMap,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The fraction after the animator's interpolator is applied, in the range 0 to 1.
        val interpolatedFraction = valueAnimator.animatedFraction

        with(animationState) {
            // On the final frame this animation is counted off the pending total and the marker
            // is still moved to its end point.
            if (interpolatedFraction == 1F) {
                pendingAnimations--
                if (PolylineGeometry.running) {
                    PolylineGeometry.running = false
                }
            } else if (pendingAnimations > 1) {
                pendingAnimations--
                if (PolylineGeometry.running) {
                    PolylineGeometry.running = false
                }
                valueAnimator.cancel()
                return
            }
            lastTarget = targetPosition
            // At least two breakpoints are needed to form a segment; with fewer, the else branch
            // jumps straight to the target.
            if (fractions.size > 1) {
                for (i in 0 until fractions.size - 1) {

                    // A fraction exactly on a breakpoint matches two segments, and the break at
                    // the end picks the earlier one.
                    if (interpolatedFraction >= fractions[i].toDouble() && interpolatedFraction <= fractions[i + 1].toDouble()) {

                        val fractionSpan: Double =
                            fractions[i + 1].toDouble() - fractions[i].toDouble()
                        val interpolateLat: Double =
                            interpolatedFraction.toDouble() - fractions[i].toDouble()
                        // This is local progress within the segment. For example, with fractions
                        // [0, 0.4, 1] and a fraction of 0.7, i is 1, the span is 0.6, the offset
                        // is 0.3 and lat is 0.5, which gives the midpoint of pathPoints[1] and
                        // pathPoints[2].
                        val lat: Double = interpolateLat / fractionSpan

                        val newPos = ZLatLng(
                            lat * pathPoints[i + 1].latitude + (1 - lat) * pathPoints[i].latitude,
                            lat * pathPoints[i + 1].longitude + (1 - lat) * pathPoints[i].longitude,
                        )

                        // The previous frame's bearing, truncated to whole degrees.
                        val oldBearing: Double = (PolylineGeometry.ratio.toInt() % 360).toDouble()
                        var newBearing: Double =
                            (PolylineGeometry.bearingBetween(pathPoints[i], pathPoints[i + 1]).toInt() %
                                360).toDouble()

                        // handle little oscillations
                        if (abs((newBearing - oldBearing) % 360) < 10) {
                            // Near-equal bearings are averaged; for example, 100 and 106 give 103.
                            newBearing = (newBearing + oldBearing) / 2 % 360
                        }

                        // For old 350 and new 10, newBearing becomes 370, so the blend turns
                        // through 360 instead of sweeping back across 180.
                        if (abs(oldBearing - newBearing) > 180 && oldBearing > newBearing) {
                            newBearing = 360 - oldBearing + newBearing + oldBearing
                        } else if (abs(oldBearing - newBearing) > 180 && oldBearing < newBearing) {
                            // For old 10 and new 350, newBearing becomes -10, again taking the
                            // shorter turn.
                            newBearing = -(360 - newBearing)
                        }

                        // The turning window is speed × 0.2, capped at 1000.
                        val timeDiff: Double = Math.min(1000.0, speed.toDouble() * 0.2)
                        // rotation completes within the first timeDiff of the segment, then stays at the target bearing
                        val timeRatio: Double =
                            if (lat > timeDiff / (fractionSpan * speed.toDouble())) {
                                1.0
                            } else {
                                lat * fractionSpan * speed.toDouble() / timeDiff
                            }
                        val newRatio =
                            (1.0 - timeRatio) * oldBearing + timeRatio * newBearing
                        // The body runs only while the flag is clear, so an update that arrives
                        // while another is in progress skips the marker changes.
                        if (!PolylineGeometry.paused) {
                            PolylineGeometry.paused = true
                            // Adding 360 before the modulo brings negative results, such as -10,
                            // back into 0 to 359.
                            val newBearingF = (newRatio + 360.0).toInt() % 360
                            val rotation = newBearingF.toFloat()
                            if (rotation != lastRotation) {
                                lastRotation = rotation
                                marker.marker?.rotation = rotation
                                // The info window anchor rotates with the marker. At 0 degrees it
                                // is (0.5, 0), the top centre, and at 90 degrees it is (0, 0.5).
                                val angle = -rotation * Math.PI / 180
                                val anchorU = (kotlin.math.sin(angle) * 0.5 + 0.5).toFloat()
                                val anchorV = (-(kotlin.math.cos(angle) * 0.5 - 0.5)).toFloat()
                                marker.marker?.setInfoWindowAnchor(anchorU, anchorV)
                            }
                            // Stored so the next frame starts from this bearing.
                            PolylineGeometry.ratio = newBearingF.toDouble()
                            // A 0,0 point never moves the marker.
                            if (!(newPos.latitude == 0.0 && newPos.longitude == 0.0) && newPos.toLatLng() != lastPosition) {
                                val position = newPos.toLatLng()
                                lastPosition = position
                                marker.marker?.position = position
                            }
                            val newTrailPoints = ArrayList<ZLatLng>().apply {
                                add(newPos)
                                for (ind in i + 1 until pathPoints.size) {
                                    add(pathPoints[ind])
                                }
                            }
                            marker.marker?.setAnchor(0.5f, 0.5f)
                            if (recenterOnUpdate) {
                                // Uses 0,0 when there is no marker. updatePolyline then draws the
                                // part of pendingPath that splitPathAt returns for this position.
                                val currentPos = marker.marker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0, 0.0)
                                val newPolyline = ArrayList<LatLng>(
                                    PolylineGeometry.splitPathAt(
                                        currentPos,
                                        pendingPath,
                                        true,
                                    ).map { LatLng(it.latitude, it.longitude) },
                                )
                                updatePolyline(map, newPolyline)
                            }
                            // Releases the guard set above.
                            PolylineGeometry.paused = false
                        }
                        break
                    }
                }
            } else {
                // With no segments, the marker is placed on the target on every frame; a null
                // target leaves it where it is.
                targetPosition?.let {
                    marker.marker?.setPosition(it.toLatLng())
                }
            }
        }
    }
}
