/*
 * Holds one route path for MapData, its type and polyline, read from JSON through Gson keys.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MapPathData(
    @Expose @SerializedName("type") var type: PathType? = null,
    @Expose @SerializedName("polyline") var polyline: String? = null,
    @Expose @SerializedName("should_exclude_in_zoom") val shouldExcludeInZoom: Boolean = false
) : Serializable
