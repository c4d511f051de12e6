/*
 * Bundles a marker's map Marker, its optional Circle and its MarkerData; all are mutable and may
 * be null.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker

data class MarkerWrapper(
    @JvmField var marker: Marker? = null,
    @JvmField var circle: Circle? = null,
    @JvmField var data: MarkerData? = null,
)
