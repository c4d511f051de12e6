/*
 * Handles map-load, marker-click and info-window-click events for a CrystalMapFragment by reading
 * and updating that fragment's state.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.init.UiLibBridge
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider

/**
 * Event listener for crystal maps actions.
 */
class CrystalMapListener(
    val fragment: CrystalMapFragment,
) : GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnMarkerClickListener {

    /**
     * Returning true consumes the click, so the map's default behaviour for a tapped marker is
     * skipped. Whichever marker was tapped, the info marker's window is shown when
     * markerInfoWindowData exists, or else the rider marker's window when tagData exists.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (fragment.markerInfoWindowData != null) {
            fragment.riderInfoMarker?.showInfoWindow()
        } else if (fragment.tagData != null) {
            fragment.riderMarker?.showInfoWindow()
        }
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        // Runs only when a click action exists. The click is tracked unless tracking is disabled
        // or no UiLibBridge provider is set, and the action is then sent to mapCallback.
        fragment.markerInfoWindowData?.clickAction?.let { data ->
            val trackingData: BaseTrackingData? = fragment.markerInfoWindowData
            if (trackingData?.disableClickTracking() == false) {
                if (UiLibBridge.provider != null) {
                    AnalyticsTrackingProvider().trackClick(trackingData)
                }
            }
            fragment.mapCallback?.onActionEvent(data)
        }
    }

    override fun onMapLoaded() {
        fragment.updateCallback?.apply {
            view.onMapLoaded?.invoke()
            view.hasPendingPadding = true
            view.pendingMapUpdate?.invoke()
            // Clearing the update after running it means the deferred update runs only once.
            view.pendingMapUpdate = null
        }
    }
}
