/*
 * Wrapper holding the Polygon list stored under JSON key polygons, empty by default.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PolygonList(
    @SerializedName("polygons") @Expose var polygons: List<Polygon> = emptyList()
) : Serializable
