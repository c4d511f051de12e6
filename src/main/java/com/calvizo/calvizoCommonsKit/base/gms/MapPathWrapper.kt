/*
 * Holds a path's current and older polyline plus its data; setPolyline removes either line from
 * the map only if it is visible, stores the new one and clears the older.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.calvizo.calvizoCommonsKit.base.data.MapPathData
import com.google.android.gms.maps.model.Polyline

class MapPathWrapper {
    @JvmField
    var polyline: Polyline? = null

    @JvmField
    var oldPolyline: Polyline? = null

    @JvmField
    var pathData: MapPathData? = null

    fun setPolyline(newVal: Polyline?) {
        polyline?.let { if (it.isVisible) it.remove() }
        polyline = newVal
        oldPolyline?.let { if (it.isVisible) it.remove() }
        oldPolyline = null
    }
}
