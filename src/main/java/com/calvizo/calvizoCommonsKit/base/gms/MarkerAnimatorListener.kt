/*
 * Finishes a marker move: when the animator ends, the route is redrawn and the camera is fitted,
 * and then the accuracy circle and the rider info window are updated.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator

/**
 * Represents callback function for marker animator
 */
class MarkerAnimatorListener(
    val fragment: CrystalMapFragment,
    val skipRouteDraw: Boolean,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        fragment.routeStart?.let {
            if (it.isEmpty() || skipRouteDraw) {
                return@let
            }
            fragment.drawRoutePolyline(it)
            fragment.fitCameraToBounds()
        }
        // The route steps above still run for a detached fragment; only the circle and info window
        // steps stop here.
        if (fragment.activity == null) return
        fragment.customer?.let { fragment.drawAccuracyCircle(it) }
        if (fragment.tagData != null) {
            fragment.riderMarker?.showInfoWindow()
        } else {
            // The `!= false` check is also true when riderMarker is null, and then the safe call
            // makes the hide do nothing.
            if (fragment.riderMarker?.isInfoWindowShown != false) {
                fragment.riderMarker?.hideInfoWindow()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
