/*
 * Serializable, trackable map description read from JSON: map config, border colour, corner
 * radius, a latitude and longitude point, and an optional bubble.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so users must check latitude and longitude before
 * placing a point.
 */
data class MapView(
    @SerializedName("config")
    @Expose val config: MapConfig? = null,
    @SerializedName("border_color")
    @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose val cornerRadius: Int? = null,
    @SerializedName("latitude")
    @Expose val latitude: Float? = null,
    @SerializedName("longitude")
    @Expose val longitude :Float? = null,
    @SerializedName("bubble")
    @Expose val bubbleView: BubbleView? = null
    ): Serializable, BaseTrackingData()
