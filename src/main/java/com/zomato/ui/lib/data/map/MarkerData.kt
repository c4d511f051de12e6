package com.zomato.ui.lib.data.map

import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable so markers can travel through Intents or saved state; every field it holds must
 * stay Serializable.
 */
data class MarkerData(
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,

    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,

    @Expose
    @SerializedName("distance_covered")
    var aerialPathCovered: Double? = null,

    @Expose
    @SerializedName("circle")
    val circle: MarkerCircleData? = null,

    @Expose
    @SerializedName("marker_icon")
    var markerIcon: MarkerIconData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("info_title")
    val infoTitle: TextData? = null,

    @Expose
    @SerializedName("icon")
    val icon: ImageData? = null,

    @Expose
    @SerializedName("type")
    val type: MarkerType? = null,

    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false,

    @Expose
    @SerializedName("path")
    var pathResponse: ArrayList<Location>? = null

): Serializable {
    /**
     * Written out by hand so the output does not change if the properties are reordered.
     */
    override fun toString(): String {
        return "MarkerData(longitude=$longitude, latitude=$latitude, aerialPathCovered=$aerialPathCovered, circle=$circle, markerIcon=$markerIcon, tag=$tag, infoTitle=$infoTitle, icon=$icon, type=$type, shouldExcludeInZoom=$shouldExcludeInZoom, pathResponse=$pathResponse)"
    }
}
