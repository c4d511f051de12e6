/*
 * Receives the ready GoogleMap and routes it by type: 0 hands it to a BMapView, 1 sets up a
 * MapFragment, and any other value passes it to a ChatSdkShareLocationActivity. obj must be of the
 * class that matches type, or the cast throws ClassCastException. For the fragment, the map is
 * stored and a point-of-interest marker icon is rendered. Then controls and gestures are turned
 * off, the style and listeners are set, and bottom padding is applied now or after the prompt is
 * laid out. updateMapState(0) runs last.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Bitmap
import android.graphics.Canvas
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.map.MapCameraListener
import com.calvizo.consumerappsdk.ui.screens.address.map.MapFragment
import com.calvizo.consumerappsdk.ui.screens.address.map.MapLayoutChangeListener
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.commons.helpers.ResourceUtils

class MapReadyCallback(@JvmField val obj: Any, @JvmField val type: Int) :
OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        when (this.type) {
            0 -> {
                val mapView = this.obj as BMapView
                mapView.onMapReady(mapView, googleMap)
            }

            1 -> {
                val fragment = this.obj as MapFragment
                // A fragment that is not in its created state is left untouched and gets no map.
                if (fragment.isInCreatedState()) {
                    fragment.googleMap = googleMap
                    if (fragment.context != null) {
                        val drawable = ResourceUtils.getDrawable(R.drawable.poi_marker)
                        fragment.poiMarkerHeight = drawable.intrinsicHeight
                        // The drawable is drawn into an ARGB_8888 bitmap of its intrinsic size so
                        // it can become a marker icon; its height is also kept in poiMarkerHeight.
                        val bitmap = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        fragment.poiMarkerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                    }
                    fragment.googleMap?.let { map ->
                        map.uiSettings.isCompassEnabled = false
                        map.uiSettings.isMyLocationButtonEnabled = false
                        // All gestures are turned off, so the user cannot pan, zoom or rotate the
                        // map.
                        map.uiSettings.setAllGesturesEnabled(false)
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                        map.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style)
                        )
                        // A separate MapCameraListener is created for each of the three listeners.
                        map.setOnCameraMoveStartedListener(MapCameraListener(fragment))
                        // The my-location layer is turned on only when location permission is
                        // held, because the map throws a SecurityException if it is enabled
                        // without that permission.
                        map.isMyLocationEnabled = LocationHelper.hasLocationPermission()
                        map.setOnMyLocationChangeListener(MapCameraListener(fragment))
                        map.setOnCameraIdleListener(MapCameraListener(fragment))
                        val promptLayout = fragment.binding.promptLayout
                        // Keep the map content clear of the prompt at the bottom
                        if (promptLayout.isLaidOut && !promptLayout.isLayoutRequested) {
                            // Padding is the prompt height plus qd_padding_24. For example, a 200
                            // px prompt with 48 px of padding gives the map 248 px of bottom
                            // padding and the pin container 124 px.
                            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.qd_padding_24)
                            fragment.binding.pinContainer.setPadding(
                                0,
                                0,
                                0,
                                (promptLayout.height + padding) / 2
                            )
                            map.setPadding(0, 0, 0, promptLayout.height + padding)
                        } else {
                            // If the prompt has no final size yet, MapLayoutChangeListener applies
                            // the padding once layout happens.
                            promptLayout.addOnLayoutChangeListener(MapLayoutChangeListener(fragment, map))
                        }
                        fragment.updateMapState(0)
                    }
                }
            }

            else -> {
                ChatSdkShareLocationActivity.onShareLocationMapReady(
                    this.obj as ChatSdkShareLocationActivity,
                    googleMap
                )
            }
        }
    }
}
