/*
 * Provides helpers for map markers: widening a LatLngBounds to cover markers, their circles and a
 * visible path, inflating a sized marker view, and logging coordinates that are missing or outside
 * a fixed range. It also has small checks for activities and coordinates. computeBounds calls
 * includeMarkerBounds for the customer, rider and store, then adds the path's points. If nothing
 * could be included, it falls back to a bounds of a single point.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.databinding.RoundedImageBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import timber.log.Timber

object MarkerMapUtils {
    @JvmStatic
    fun includeMarkerBounds(
        boundsBuilder: LatLngBounds.Builder,
        markerWrapper: MarkerWrapper,
    ) {
        // A marker is skipped when it has no data, is flagged shouldExcludeInZoom, or has a
        // latitude or longitude of exactly 0.0.
        val markerData =
            markerWrapper.data?.takeIf {
                it.shouldExcludeInZoom != true &&
                    it.latLng.let { latLng -> latLng.latitude != 0.0 && latLng.longitude != 0.0 }
            }

        markerData?.let { data ->
            val circleBounds = markerWrapper.circle?.let { circle ->
                LatLngBounds.Builder()
                    .include(SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 45.0))
                    .include(SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 225.0))
                    .build()
            }
            // The two points at radius × √2 on headings 45 and 225 are the north-east and
            // south-west corners of the square around the circle. For a 100 m circle each point is
            // about 141 m away, roughly 100 m north and 100 m east, or south and west.
            circleBounds?.let {
                boundsBuilder.include(it.northeast)
                boundsBuilder.include(it.southwest)
            }

            // The live marker position is used over the data's latLng whenever a marker exists.
            boundsBuilder.include(markerWrapper.marker?.position ?: data.latLng)
        }
    }

    @JvmStatic
    fun inflateMarkerView(context: Context, markerData: MarkerData?, isOrigin: Boolean): RoundedImageBinding {
        // Origin markers get twice the size, so a 30 dp icon becomes 60 dp square. The default
        // size_40 is used when an icon dimension is missing.
        val pivotLocation: Int = if (isOrigin) {
            2
        } else {
            1
        }

        val view = LayoutInflater.from(context).inflate(R.layout.qd_item_marker_maps, null, false)
        val markerView = RoundedImageBinding.bind(view)

        markerView.imageView.layoutParams.apply {
            width = (markerData?.icon?.width?.let { it.dpToPx() }
                ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.size_40)
            ) * pivotLocation
            height = (markerData?.icon?.height?.let { it.dpToPx() }
                ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.size_40)
            ) * pivotLocation
        }

        if (isOrigin) {
            // Bottom padding of half the doubled height keeps the image in the top half, so its
            // bottom edge sits at the view's centre.
            markerView.imageView.setPadding(0, 0, 0, markerView.imageView.layoutParams.height / 2)
        }
        return markerView
    }

    @JvmStatic
    fun logInvalidLatLon(markerData: MarkerData) {
        val latitude = markerData.latitude
        val longitude = markerData.longitude

        if (latitude == null || longitude == null) {
            Timber.d(Throwable("Wrong lat_lon ${markerData.type}"))
            return
        }

        // Nothing is returned or changed. A coordinate outside latitude 6.44..37.6 or longitude
        // 68.70..97.25 is only logged, with a Throwable to carry a stack trace.
        if (latitude !in 6.44..37.6 || (longitude !in 68.70..97.25)) {
            Timber.d(Throwable("Wrong lat_lon ${markerData.type} lat:$latitude:lon:$longitude"))
        }
    }

    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean {
        // True for null, or when the activity is finishing or destroyed.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic
    fun computeBounds(
        customer: MarkerWrapper,
        store: MarkerWrapper,
        rider: MarkerWrapper,
        polylineWrapper: MapPathWrapper,
    ): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()

        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included, for
        // example when all three markers are skipped and no visible path exists.
        try {
            includeMarkerBounds(boundsBuilder, customer)
            includeMarkerBounds(boundsBuilder, rider)
            includeMarkerBounds(boundsBuilder, store)
            polylineWrapper.let { polylineWrap ->
                polylineWrap.pathData?.takeIf { !it.shouldExcludeInZoom }?.let {
                    polylineWrap.polyline?.takeIf { pl -> pl.isVisible }?.let { pl ->
                        pl.points?.filterNotNull()?.forEach {
                            boundsBuilder.include(it)
                        }
                    }
                }
            }
            return boundsBuilder.build()
        } catch (e: IllegalStateException) {
            Timber.d(e)
            // The fallback uses the customer position unless a coordinate is 0.0, else (0, 0);
            // either way the bounds cover a single point.
            return boundsBuilder.include(
                customer.data?.latLng?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 } ?: LatLng(0.0, 0.0),
            ).build()
        }
    }

    /**
     * Only NaN counts as invalid here; 0.0 coordinates pass, unlike the zero checks in
     * includeMarkerBounds.
     */
    @JvmStatic
    fun isInvalidLatLng(latLng: LatLng): Boolean =
        latLng.latitude.isNaN() || latLng.longitude.isNaN()
}
