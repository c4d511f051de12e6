package com.calvizo.calvizoCommonsKit.base.gms

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.lang.ref.WeakReference

class RiderMapState(
    @JvmField val mapPathWrapper: MapPathWrapper,
    @JvmField val rider: MarkerWrapper,
    recenterProvider: MapRefreshListener,
) {
    @JvmField
    val actionLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The rider marker's animation state along the path; it recentres the map through the
     * provider, which it holds weakly.
     */
    @JvmField
    val recenterLazy = lazy {
        MarkerAnimationState(rider, mapPathWrapper, WeakReference(recenterProvider))
    }

    /**
     * Draws the first path of [data]: an aerial path runs from the store to the customer, any
     * other type follows its encoded polyline; with no path, the drawn polyline is removed.
     */
    fun handlePolylineOrRiderPath(map: GoogleMap, data: MapData) {
        val pathData = data.paths?.firstOrNull()
        when {
            pathData == null -> mapPathWrapper.setPolyline(null)
            pathData.type == PathType.AERIAL -> {
                val aerialPathData = AerialMapUtils.buildAerialPathData(data.storeDetails, data.customerDetails)
                mapPathWrapper.setPolyline(aerialPathData?.let { AerialMapUtils.drawCurvedAerialPath(it, map) })
            }
            else -> {
                val points = pathData.polyline?.let { PolylineGeometry.decodePolyline(it) }.orEmpty()
                recenterLazy.value.updatePolyline(map, points.mapTo(ArrayList<LatLng>()) { it.toLatLng() })
            }
        }
    }
}
