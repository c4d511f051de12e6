/*
 * Image-load callback that draws the rider marker through showRiderMarker on the map fragment,
 * using the bitmap once it has loaded or a null icon after a failure.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Bitmap
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class CrystalRiderMarkerCallback(val mapView: CrystalMapView, val markerData: MarkerData) :
    ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, errorUrls: List<Throwable>?) {
        // The icon is null on failure, and the marker is skipped if mapFragment is null.
        mapView.mapFragment?.showRiderMarker(
            riderDetails = markerData,
            icon = null
        )
    }

    override fun onLoadStarted() {}

    override fun onResourceReady(resource: Bitmap) {
        mapView.mapFragment?.showRiderMarker(
            riderDetails = markerData,
            icon = resource
        )
    }
}
