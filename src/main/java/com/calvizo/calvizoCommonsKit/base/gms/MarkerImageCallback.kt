/*
 * Receives the result of loading a marker image into the inflated rounded image view, then hands
 * that view to MarkerIconFactory.applyMarkerIcon to render it onto the marker. On success the
 * bitmap is shown; on failure the drawable for the marker type is shown. Either way, the type
 * drawable is passed for applyMarkerIcon's single retry.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.graphics.Bitmap
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.databinding.RoundedImageBinding
import com.google.android.gms.maps.model.Marker
import com.zomato.zimageloader.ZImageLoader

class MarkerImageCallback(
    val binding: RoundedImageBinding,
    val markerData: MarkerData,
    val context: Context,
    val marker: Marker?
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(
        e: Exception?,
        errorUrls: List<Throwable>?
    ) {
        binding.imageView.apply {
            setImageDrawable(MarkerIconFactory.getFallbackDrawable(markerData.type))
            // A null marker is allowed; applyMarkerIcon then only detaches the view and clears its
            // background.
            MarkerIconFactory.applyMarkerIcon(
                context = context,
                marker = marker,
                image = this,
                drawable = MarkerIconFactory.getFallbackDrawable(markerData.type),
                isFallback = false
            )
        }
    }

    override fun onResourceReady(resource: Bitmap) {
        binding.imageView.apply {
            // If rendering the loaded bitmap throws, applyMarkerIcon swaps in the type drawable
            // and tries once more.
            setImageBitmap(resource)
            MarkerIconFactory.applyMarkerIcon(
                context = context,
                marker = marker,
                image = this,
                drawable = MarkerIconFactory.getFallbackDrawable(markerData.type),
                isFallback = false
            )
        }
    }

    override fun onLoadStarted() {}
}
