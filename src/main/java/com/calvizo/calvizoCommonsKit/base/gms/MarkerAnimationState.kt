/*
 * Holds the mutable animation state of one map marker. RiderAnimationUpdater reads and writes it
 * on every frame, and PathAnimatorListener reads it when an animation ends. Both of them call
 * updatePolyline, which drops invalid points, logs once if any were found, and then either creates
 * the route polyline or replaces the points of the existing one.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import com.calvizo.calvizoCommonsKit.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import timber.log.Timber
import java.lang.ref.WeakReference

class MarkerAnimationState(
    val marker: MarkerWrapper,
    val pathWrapper: MapPathWrapper?,
    val recenterRef: WeakReference<MapRefreshListener>,
) {
    var animator = ValueAnimator()
    var pendingPath: ArrayList<ZLatLng>? = null
    /**
     * Segment i runs from pathPoints[i] to pathPoints[i + 1] while the animated fraction goes from
     * fractions[i] to fractions[i + 1], so both lists are read with the same index.
     */
    var pathPoints: ArrayList<ZLatLng> = arrayListOf()
    var fractions: ArrayList<Number> = arrayListOf()
    var trail = arrayListOf<ZLatLng>()
    var pathCount = 0
    /**
     * Each animation subtracts one on its final frame, or when it cancels itself because another
     * one is still counted.
     */
    var pendingAnimations = 0
    var lastTarget: ZLatLng? = null
    /**
     * The last rotation and position written to the marker are cached here so that unchanged
     * values are not set again.
     */
    var lastRotation: Float? = null
    var lastPosition: LatLng? = null
    var polylineLabel: String? = null

    fun updatePolyline(map: GoogleMap, newPolylinePoints: ArrayList<LatLng>) {
        val invalidLatLng =
            newPolylinePoints.firstOrNull { MarkerMapUtils.isInvalidLatLng(it) }
        if (invalidLatLng != null) {
            Timber.tag("CRYSTAL_MAP")
            Timber.e("Invalid points in polyline: $polylineLabel")
        }
        val validLatLng = ArrayList<LatLng>()
        newPolylinePoints.forEach {
            if (!MarkerMapUtils.isInvalidLatLng(it)) {
                validLatLng.add(it)
            }
        }

        // The first call creates the polyline and later calls only replace its points. If
        // pathWrapper is null, neither branch draws anything.
        if (pathWrapper?.polyline == null) {
            pathWrapper?.run {
                val polyOptions = PolylineOptions().apply {
                    addAll(ArrayList<LatLng>())
                    width(8.0F)
                    color(ResourceUtils.getColor(R.color.sushi_blue_500))
                }
                polyline = map.addPolyline(polyOptions).apply {
                    points = validLatLng
                    isVisible = true
                }
            }
        } else {
            pathWrapper?.let {
                it.polyline?.points = validLatLng
            }
        }
    }
}
