/*
 * Serializable map settings read from JSON keys zoom_level and map_aspect_ratio, the latter stored
 * in maxAspectRatio; both may be null.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapConfig(
    @SerializedName("zoom_level") @Expose val zoomLevel: Float? = null,
    @SerializedName("map_aspect_ratio") @Expose val maxAspectRatio: Float? = null) : Serializable
