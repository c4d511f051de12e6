/*
 * Describes a map for a list item, read from JSON through Gson's SerializedName keys: route paths,
 * two marker lists and display options. The computed marker getters choose between the normal and
 * expanded lists using the mutable isExpanded flag, so changing that flag changes what they
 * return.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.ArrayList

data class MapData(
    @Expose @SerializedName("paths") val paths: ArrayList<MapPathData>? = null,
    @Expose @SerializedName("markers") val markers: ArrayList<MarkerData>? = null,
    @Expose @SerializedName("expanded_markers") val expandedMarkers: ArrayList<MarkerData>? = null,
    @Expose @SerializedName("anchor_height") val anchorHeight: Double? = null,
    @Expose @SerializedName("should_smoothen_map") var shouldSmoothenMap: Boolean? = null,
    @Expose
    @SerializedName("should_disable_map_interaction")
    var shouldDisableMapInteraction: Boolean? = null,
    @Expose @SerializedName("enable_scale_anim") val enableScaleAnim: Boolean? = null,
    @Expose @SerializedName("pill_button") val directionsButton: ButtonData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("collapse_icon") val collapseIcon: IconData? = null,
    @Expose @SerializedName("expand_icon") val expandIcon: IconData? = null,
    @Expose @SerializedName("hide_expand_icon") val hideExpandIcon: Boolean? = null,
    @Expose @SerializedName("expanded_ratio") val expandedRatio: Float? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("zoom_level") var zoomLevel: Float? = null
) : UniversalRvData {

    val customerDetails: MarkerData?
        get() {
            // Uses expandedMarkers only when it is non-null and isExpanded is true. A null or
            // false isExpanded, or a null expandedMarkers, falls back to markers. find returns the
            // first DESTINATION marker, or null if none matches or the chosen list is null.
            return (if (expandedMarkers != null && isExpanded == true) expandedMarkers else markers)
                ?.find { it.type == MarkerType.DESTINATION }
        }

    val ifPickupOrder: MarkerData?
        get() {
            // Same list choice as customerDetails, matching the first CURRENT_LOCATION marker.
            return (if (expandedMarkers != null && isExpanded == true) expandedMarkers else markers)
                ?.find { it.type == MarkerType.CURRENT_LOCATION }
        }

    val riderDetails: MarkerData?
        get() {
            // Same list choice, matching the first RIDER marker.
            return (if (expandedMarkers != null && isExpanded == true) expandedMarkers else markers)
                ?.find { it.type == MarkerType.RIDER }
        }

    val storeDetails: MarkerData?
        get() {
            // Same list choice, matching the first SOURCE marker.
            return (if (expandedMarkers != null && isExpanded == true) expandedMarkers else markers)
                ?.find { it.type == MarkerType.SOURCE }
        }

    /**
     * Declared as Any: yields the Float expandedRatio when it is set, otherwise the Double 1.4, so
     * callers receive either type.
     */
    val expandedRatioOrDefault: Any
        get() = expandedRatio ?: DEFAULT_EXPANDED_RATIO

    companion object {
        const val DEFAULT_EXPANDED_RATIO = 1.4
    }
}
