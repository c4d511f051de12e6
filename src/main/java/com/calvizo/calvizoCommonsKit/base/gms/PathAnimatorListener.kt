/*
 * Reacts to the end of a marker animation. Unless recentering, it redraws the polyline from the
 * whole pendingPath when that path is non-empty. It then notifies the refresh listener.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator
import com.google.android.gms.maps.GoogleMap

class PathAnimatorListener(
    private val state: MarkerAnimationState,
    private val recenter: Boolean,
    private val map: GoogleMap,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        state.pendingPath?.takeIf { it.isNotEmpty() && !recenter }?.let { path ->
            val newPolyline = ArrayList(path.map { it.toLatLng() })
            state.updatePolyline(map, newPolyline)
        }
        // Nothing is called if the weakly held listener has already been collected.
        state.recenterRef.get()?.onRefresh()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
