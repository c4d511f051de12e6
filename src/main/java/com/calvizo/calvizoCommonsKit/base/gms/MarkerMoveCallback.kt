/*
 * When the camera animation finishes, animateTracking runs with the stored marker data; cancelling
 * the animation does nothing.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.google.android.gms.maps.GoogleMap

class MarkerMoveCallback(
    val fragment: CrystalMapFragment,
    val markerData: MarkerData?,
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        fragment.animateTracking(markerData)
    }

    override fun onCancel() {
        // Don't have any action
    }
}
