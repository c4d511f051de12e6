/*
 * Handles values observed by MapFragment; each instance handles one value type, chosen by
 * observerType. A location-info response redraws the map: polygons the pin lies inside are drawn
 * and fill the address card, and other polygons get a tooltip view and a marker. Without any such
 * polygon, the response's own display address is used, and a non-serviceable response shows its
 * own card. Other branches pass a search-result Bundle to the fragment, switch the loading/error
 * overlay, or open address search when given true.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.utils.ConnectionStatusHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

// observerType selects which observed value this instance handles
class MapFragmentObserver(val fragment: MapFragment, val observerType: Int) : (Any?) -> Unit {
    /**
     * Each branch casts value with an unchecked `as`, so a value of another type, or null, throws
     * instead of being ignored.
     */
    override fun invoke(value: Any?) {
        when (observerType) {
            0 -> {
                val response = value as ApiLocationInfoResponse
                // Clearing removes the polygons and markers drawn for the previous response before
                // this one is drawn.
                fragment.googleMap?.clear()
                fragment.mapUtil.updatePinView(fragment.binding, fragment.useSavedAddress, fragment.entrySource)

                if (response.isServiceable) {
                    // Reset so that the check after the loop can tell whether any polygon
                    // contained the pin.
                    fragment.selectedPolygon = null
                    fragment.showOnlyCard(fragment.binding.confirmLocationLayout.root)
                    val polygons = response.poiData?.polygons
                    if (polygons != null) {
                        for (polygon in polygons) {
                            when (polygon.isInside) {
                                true -> {
                                    fragment.googleMap?.addPolygon(
                                        PolygonOptions()
                                            .addAll(polygon.coordinates.map { LatLng(it.latitude, it.longitude) })
                                            .fillColor(437883391)
                                            .strokeColor(-15101441)
                                            .strokeWidth(2.0f)
                                    )
                                    // Each polygon with isInside true runs this whole block, so
                                    // with several such polygons the address is resolved
                                    // repeatedly and the last one stays as selectedPolygon.
                                    fragment.updateAddressText(polygon.name, polygon.heuristics)
                                    fragment.showConfirmButton()
                                    // apply returns its receiver, so this changes
                                    // response.displayAddress itself. A polygon named "Tower A"
                                    // with heuristics "Gate 2" gives the addressLine "Tower A,
                                    // Gate 2".
                                    val displayAddress = response.displayAddress.apply {
                                        title = polygon.name
                                        description = polygon.heuristics
                                        addressLine = "${polygon.name}, ${polygon.heuristics}"
                                    }
                                    fragment.onAddressResolved(response, displayAddress)
                                    fragment.selectedPolygon = polygon
                                }

                                false -> {
                                    // Tooltip with the point's name above its centroid
                                    val centroid = polygon.centroid
                                    val name = polygon.name
                                    val tooltipView = fragment.layoutInflater.inflate(R.layout.poi_tooltip, null)
                                    tooltipView.findViewById<TextView>(R.id.other_marker_text).text = name
                                    fragment.googleMap?.let { map ->
                                        val point = map.projection.toScreenLocation(
                                            LatLng(centroid.latitude, centroid.longitude)
                                        )
                                        // Measuring with UNSPECIFIED specs gives measuredHeight
                                        // before the view is laid out, which the y position below
                                        // needs.
                                        tooltipView.measure(
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                        )
                                        // Places the tooltip's bottom edge tooltipOffsetY above
                                        // the centroid's screen point, shifted 11 dp left. For
                                        // example, point y 800, offset 40 and measured height 60
                                        // give y = 700.
                                        tooltipView.x = (point.x - ViewUtils2.dpToPx(11f)).toFloat()
                                        tooltipView.y =
                                            (point.y - fragment.tooltipOffsetY).toFloat() - tooltipView.measuredHeight
                                        fragment.tooltipLayerView.addView(tooltipView)
                                    }

                                    val markerCentroid = polygon.centroid
                                    // The marker is added even when googleMap is null at the
                                    // tooltip step; both calls are simply skipped then.
                                    fragment.googleMap?.addMarker(
                                        MarkerOptions()
                                            .position(LatLng(markerCentroid.latitude, markerCentroid.longitude))
                                            .icon(fragment.poiMarkerIcon)
                                    )
                                }
                            }
                        }
                    }
                    // No polygon contained the pin, so the card uses the response's own title and
                    // description, with empty text for null fields.
                    if (fragment.selectedPolygon == null) {
                        fragment.updateAddressText(
                            response.displayAddress.title ?: "",
                            response.displayAddress.description ?: ""
                        )
                        fragment.showConfirmButton()
                        fragment.onAddressResolved(response, response.displayAddress)
                    }
                } else {
                    fragment.showOnlyCard(fragment.binding.nonServiceableLayout.root)
                    // The latitude and longitude come from currentLatLng and may be null.
                    ImpressionAnalytics.trackImpression(
                        hashMapOf(
                            "event_name" to AnalyticsEvent.NonServiceableAreaShown.event,
                            "latitude" to fragment.currentLatLng?.latitude,
                            "longitude" to fragment.currentLatLng?.longitude,
                        )
                    )
                }

                // Runs once after the first response for a saved address. It turns scroll and zoom
                // gestures back on and clears the flag that MapCameraListener reads for isPinMoved
                // and placeId.
                if (fragment.useSavedAddress) {
                    fragment.googleMap?.uiSettings?.apply {
                        isScrollGesturesEnabled = true
                        isZoomGesturesEnabled = true
                    }
                    fragment.useSavedAddress = false
                }

                // The confirm button's text is replaced only when the response carries
                // bottom-button data; otherwise it keeps its current text.
                response.uiData?.bottomButton?.let { bottomButton ->
                    fragment.binding.confirmLocationLayout.bottomButton.setMarkdownTextData(
                        ZTextData.create(
                            type = 20,
                            textData = bottomButton.textData,
                            textColorId = R.color.sushi_black,
                            maxLines = 1
                        ),
                        bottomButton
                    )
                }
            }

            1 -> {
                val bundle = value as Bundle
                fragment.onSearchResult(bundle)
                // The search result is applied to the fragment before updateState is called.
                fragment.updateState(0)
            }

            2 -> {
                val overlayType = value as LoadingErrorOverlayDataType
                when (overlayType.state) {
                    LoadingErrorState.NONE -> {
                        // Actions are restored only outside the simplified flow. The overlay is
                        // also reset to fresh data so that no error item stays bound to it.
                        fragment.binding.actionsContainer.isVisible = !fragment.isSimplifiedFlow.value
                        fragment.binding.nitroOverlay.isVisible = false
                        val data = NitroOverlayData()
                        data.overlayType = 0
                        data.overlaySizeType = 5
                        fragment.binding.nitroOverlay.setItem(data)
                    }

                    LoadingErrorState.ERROR -> {
                        fragment.binding.actionsContainer.isVisible = false
                        fragment.binding.nitroOverlay.isVisible = true
                        val data = NitroOverlayData()
                        data.overlayType = 1
                        data.overlaySizeType = 5
                        data.ncvType = ConnectionStatusHelper.getConnectionStatus()
                        // The refresh button gets a new MapCameraListener, whose onClick repeats
                        // the location lookup, falling back to the default location when no pin is
                        // known. Other states, such as loading, leave the views unchanged.
                        data.ncvTextButtonRefreshClickListener = MapCameraListener(fragment)
                        data.ncvData.screenType = overlayType.screenType
                        fragment.binding.nitroOverlay.setItem(data)
                    }

                    else -> {}
                }
            }

            else -> {
                // Opens the same address search as SearchBarClickListener, with the
                // change_location string; false does nothing.
                if (value as Boolean) {
                    val resetAddress = ResourceUtils.getString(R.string.change_location)
                    fragment.openAddressSearch(resetAddress)
                }
            }
        }
    }
}
