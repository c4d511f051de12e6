/*
 * Holds a map snippet parsed from JSON by Gson: an optional icon, the map block and a bottom tag.
 * The map block carries its own center coordinates, a list of markers and a config with the zoom
 * level. Every field is nullable and defaults to null, so any key missing from the JSON stays
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Extends BaseSnippetData and implements UniversalRvData, so it can be passed wherever either type
 * is expected.
 */
data class MapSnippetType3Data(

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("map_data")
    @Expose
    val mapData: MapData? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,

) : BaseSnippetData(), UniversalRvData {

    data class MapData(

        @SerializedName("latitude")
        @Expose
        val latitude: Double? = null,

        @SerializedName("longitude")
        @Expose
        val longitude: Double? = null,

        @SerializedName("markers")
        @Expose
        val markers: List<MarkerData>? = null,

        @SerializedName("config")
        @Expose
        val mapConfig: MapConfig? = null,

    ) : Serializable

    /**
     * Each marker has its own coordinates, separate from the map's center. Its id and coordinates
     * are var, so they can be reassigned after parsing.
     */
    data class MarkerData(

        @SerializedName("id")
        @Expose
        var id: String? = null,

        @SerializedName("longitude")
        @Expose
        var longitude: Double? = null,

        @SerializedName("latitude")
        @Expose
        var latitude: Double? = null,

        @SerializedName("icon")
        @Expose
        val icon: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null

    ) : Serializable

    /**
     * No fallback zoom is set here, so zoomLevel is null when the key is absent.
     */
    data class MapConfig(

        @SerializedName("zoom_level")
        @Expose
        val zoomLevel: Float? = null

    ) : Serializable

}
