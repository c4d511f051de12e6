/*
 * Carries a flat JSON description of an aerial path: source and destination as separate latitude
 * and longitude numbers, a style type, a color, width, dash and gap lengths, and a flag about
 * removing a straight line.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The endpoints are four separate nullable doubles rather than Coordinates objects, so any one of
 * them can be missing on its own.
 */
data class MapPathAerialGenericTypeData(
    @Expose @SerializedName("source_lat") val sourceLatitude: Double? = null,
    @Expose @SerializedName("source_lon") val sourceLongitude: Double? = null,
    @Expose @SerializedName("destination_lat") val destinationLatitude: Double? = null,
    @Expose @SerializedName("destination_lon") val destinationLongitude: Double? = null,
    @Expose @SerializedName("type") val type: MapPathAerialGenericType? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("path_width") val pathWidth: Float? = null,
    @Expose @SerializedName("gap_length") val gapLength: Float? = null,
    @Expose @SerializedName("dash_length") val dashLength: Float? = null,
    @Expose @SerializedName("should_remove_straight_line") val shouldRemoveStraightLine: Boolean? = null,
) : Serializable
