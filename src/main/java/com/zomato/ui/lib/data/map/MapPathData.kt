/*
 * Model of one map path: a PathType style, a polyline string, an id, a selection flag and a flag
 * for leaving the path out of zoom. Gson reads it through MapPathDataDeserializer, which also
 * fills mapPathTypeData with the extra payload for the path's type.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

@JsonAdapter(MapPathDataDeserializer::class)
data class MapPathData(
    @Expose
    @SerializedName(KEY_TYPE)
    var type: PathType? = null,

    @Expose
    @SerializedName(KEY_POLYLINE)
    var polyline: String? = null,

    @Expose
    @SerializedName(KEY_SHOULD_EXCLUDE_IN_ZOOM)
    val shouldExcludeInZoom: Boolean = false,

    val mapPathTypeData: Any? = null,
    
    @Expose
    @SerializedName(KEY_IS_SELECTED)
    val isSelected: Boolean? = null,

    @Expose
    @SerializedName(KEY_ID)
    override val id: String? = null,

) : BaseTrackingData(), IdentifiableData {
    companion object {
        const val KEY_POLYLINE = "polyline"
        const val KEY_IS_SELECTED = "is_selected"
        const val KEY_ID = "id"
        const val KEY_SHOULD_EXCLUDE_IN_ZOOM = "should_exclude_in_zoom"

        /**
         * Its value is matched against lowercase PathType names, so "solid_animation" gives
         * SOLID_ANIMATION. The same string also names the JSON key that holds mapPathTypeData.
         */
        const val KEY_TYPE = "type"
        
        /**
         * Note : If you add any other type make sure to create mapPathTypes data class and add mapping their in [MapPathDataDeserializer.deserialize]
         */
        const val TYPE_AERIAL_GENERIC = "aerial_generic"
    }
}
