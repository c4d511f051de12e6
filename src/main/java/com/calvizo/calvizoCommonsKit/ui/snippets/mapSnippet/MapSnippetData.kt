/*
 * Describes the map snippet as a Gson data class whose fields each map to a snake_case JSON key.
 * MapSnippetVH reads it to bind the map, size it, show or hide the bottom gradient and set the
 * reset button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet

import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that feature
 * on the view's fallback.
 */
data class MapSnippetData(
    @SerializedName("map_data") @Expose val mapData: MapData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("hide_reset_button") @Expose val hideResetButton: Boolean? = null,
    @SerializedName("aspect_ratio") @Expose val aspectRatio: Float? = null,
    @SerializedName("bottom_gradient") @Expose val bottomGradientData: BGradientColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData
