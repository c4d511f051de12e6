/*
 * Holds the configuration for a tab strip snippet, read from JSON through Gson keys: the selected
 * tab, the tab items, colours, height, scroll identity, padding and flags for scroll updates and
 * stickiness.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is nullable, and only selectedPosition has a non-null default, 0. The fields
 * selectedPosition, bgColorHex, padding and isSticky are var, so they can change after parsing.
 */
data class TabSnippetType3Data(
    @Expose @SerializedName("selected_position") var selectedPosition: Int? = 0,
    @Expose @SerializedName("items") val itemList: List<ITabItemData>? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose @SerializedName("indicator_config") val indicatorConfig: IndicatorConfig? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("scroll_identity") val scrollId: IdentificationData? = null,
    @Expose @SerializedName("padding") var padding: String? = null,
    @Expose @SerializedName("update_on_scroll") val updateOnScroll: Boolean? = null,
    @Expose @SerializedName("is_sticky") var isSticky: Boolean? = null,
) : BaseSnippetData(), UniversalRvData, HasBgColorHex {

    /**
     * Holds the indicator colour as a hex string under "color_hex". When it is null, the renderer
     * falls back to sushi_green_700.
     */
    data class IndicatorConfig(@Expose @SerializedName("color_hex") val colorHex: String? = null) : Serializable
}
