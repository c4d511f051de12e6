/*
 * Describes one map marker parsed by Gson from JSON, with its position, decorations, info window,
 * type, travelled path and ping data. Callers get the position through latLng and the path through
 * getPath. Both turn the raw stored values into map coordinate types. latitude, longitude and
 * distanceCovered are mutable; the other public fields are read-only.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.base.data.runnr.Location
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class MarkerData(
    @SerializedName("longitude") @Expose var longitude: Double? = null,
    @SerializedName("latitude") @Expose var latitude: Double? = null,
    @SerializedName("distance_covered") @Expose var distanceCovered: Double? = null,
    @SerializedName("circle") @Expose val circle: MarkerCircleData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("info_title") @Expose val infoTitle: TextData? = null,
    @SerializedName("rider_info_window_data") @Expose val infoWindowData: MarkerInfoWindowData? = null,
    @SerializedName("icon") @Expose val icon: ImageData? = null,
    @SerializedName("type") @Expose val type: MarkerType? = null,
    @SerializedName("should_exclude_in_zoom") @Expose val shouldExcludeInZoom: Boolean? = false,
    @SerializedName("path") @Expose private var path: ArrayList<Location>? = null,
    @SerializedName("ping_data") @Expose val pingData: TrackingData? = null,
    @SerializedName("id") @Expose val id: String? = null
) {
    /**
     * Computed on each read: a missing latitude or longitude becomes 0.0, so a marker with no
     * coordinates yields LatLng(0.0, 0.0) instead of failing.
     */
    val latLng: LatLng
        get() = LatLng(this.latitude ?: 0.0, this.longitude ?: 0.0)

    /**
     * Builds a fresh list on each call, copying each Location's latitude and longitude into a
     * ZLatLng in order; a null path gives an empty list, never null.
     */
    fun getPath(): ArrayList<ZLatLng> {
        val zp: ArrayList<ZLatLng> = ArrayList(0)
        val p = this.path
        p?.forEach {
            zp.add(ZLatLng(it.latitude, it.longitude))
        }
        return zp
    }

    /**
     * The labels aerialPathCovered, pathResponse and trackingData differ from the property names,
     * and id is left out of the string.
     */
    override fun toString(): String {
        return "MarkerData(longitude=$longitude, latitude=$latitude, aerialPathCovered=$distanceCovered, " +
                "circle=$circle, tag=$tag, infoTitle=$infoTitle, infoWindowData=$infoWindowData, icon=$icon, " +
                "type=$type, shouldExcludeInZoom=$shouldExcludeInZoom, pathResponse=$path, trackingData=$pingData)"
    }
}
