/*
 * Reacts to Google Map camera and my-location events on the address map by calling back into the
 * MapFragment it holds, and also builds the SaveAddressViewModel as a Supplier. A camera move
 * hides the tooltip layer and shows only the empty-state card. When the camera comes to rest, the
 * content slides back and the pin's location is logged and sent to the view model's
 * getLocationInfo. A click on this listener sends the same lookup again.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.location.Location
import android.view.View
import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import kotlin.math.floor

class MapCameraListener(val mapFragment: MapFragment) :
    Supplier<SaveAddressViewModel>,
    ViewClickListener,
    OnCameraMoveStartedListener,
    OnMyLocationChangeListener,
    OnCameraIdleListener {
    /**
     * Builds a new view model on every call. The snippet provider is tied to the fragment's
     * activity only when one is attached; otherwise it is passed on without initActivity.
     */
    override fun get(): SaveAddressViewModel {
        val snippetProvider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.CONFIRM_LOCATION)
        mapFragment.activity?.let { snippetProvider.initActivity(it) }
        return SaveAddressViewModel(LocationRepo(), snippetProvider)
    }

    override fun onMyLocationChange(location: Location) {
        mapFragment.onLocationUpdated(location)
    }

    /**
     * Reverses onCameraMoveStarted. The tooltip layer comes back and the content container slides
     * back to translationY 0 over 500 ms before the location lookup starts.
     */
    override fun onCameraIdle() {
        mapFragment.setTooltipLayerVisible(true)
        mapFragment.binding.contentContainer
            .animate()
            .translationY(0.toFloat())
            .setDuration(500)
            .setInterpolator(mapFragment.decelerateInterpolator)
            .start()

         // The request is skipped only when both coordinates floor to zero. For example, (0.4,
         // 0.7) floors to (0, 0) and is skipped, while (12.97, 77.59) is sent, and so is (-0.2,
         // 0.3) because -0.2 floors to -1.
         mapFragment.currentLatLng?.let { latLng ->
            if (floor(latLng.latitude) != 0.0 || floor(latLng.longitude) != 0.0) {
                SafeAnalytics.logEvent(
                    hashMapOf(
                        "event_name" to "Map Pin Shifted",
                        "latitude" to mapFragment.previousLatLng?.latitude.toString(),
                        "longitude" to mapFragment.previousLatLng?.longitude.toString(),
                        "post_change_latitude" to latLng.latitude.toString(),
                        "post_change_longitude" to latLng.longitude.toString(),
                    )
                )

                // While useSavedAddress is set, the lookup counts as a non-moved pin and carries
                // the saved placeId. MapFragmentObserver clears that flag after the first
                // response, so later idles send isPinMoved true and no placeId.
                mapFragment.saveAddressViewModel.getLocationInfo(
                    latLng = latLng,
                    addressId = mapFragment.addressId,
                    isPinMoved = !mapFragment.useSavedAddress,
                    pageSource = mapFragment.source ?: mapFragment.entrySource?.name,
                    queryMeta = mapFragment.queryMeta,
                    placeId = if (mapFragment.useSavedAddress) mapFragment.placeId else null
                )
            }
        }
    }

    /**
     * The reason argument is ignored. Gestures, animations and programmatic moves all hide the
     * tooltips and show only the empty-state card.
     */
    override fun onCameraMoveStarted(reason: Int) {
        mapFragment.setTooltipLayerVisible(false)
        mapFragment.showOnlyCard(mapFragment.binding.emptyStateLayout.root)
    }

    /**
     * Retries with the default location when no pin is known. isPinMoved and placeId take
     * the view model's defaults.
     */
    override fun onClick(view: View?) {
        // Page source falls back the same way as in onCameraIdle: source, then entrySource's name,
        // then null.
        mapFragment.saveAddressViewModel.getLocationInfo(
            latLng = mapFragment.currentLatLng ?: LocationHelper.DEFAULT_LAT_LNG,
            addressId = mapFragment.addressId,
            pageSource = mapFragment.source ?: mapFragment.entrySource?.name,
            queryMeta = mapFragment.queryMeta
        )
    }
}
