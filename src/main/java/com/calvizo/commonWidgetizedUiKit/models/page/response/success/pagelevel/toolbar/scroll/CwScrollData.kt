/*
 * Models how a page's toolbar changes on scroll, as parsed from the response: a scroll threshold,
 * a title, an elevation, status-bar colours at the start and end, named icon states and actions.
 * Two further fields are filled in by the app rather than the JSON.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.scroll

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Being a data class, two instances are equal only when every field matches, including the two
 * fields the app sets.
 */
data class CwScrollData(
    @Expose @SerializedName(MINIMUM_SCROLL_INDEX) val minIndex: Int? = null,
    @Expose @SerializedName(MINIMUM_SCROLL_VALUE) val minValue: Int? = null,
    @Expose @SerializedName(SCROLL_TITLE) val title: TextData? = null,
    @Expose @SerializedName(SCROLL_ELEVATION) val elevation: Int? = null,
    @Expose @SerializedName(START_STATUS_BAR_COLOR_HEX) val startStatusBarColorHex: String? = null,
    @Expose @SerializedName(END_STATUS_BAR_COLOR_HEX) val endStatusBarColorHex: String? = null,
    @Expose @SerializedName(STATES) val states: Map<String, ToolbarStates>? = null,
    @Expose @SerializedName(ACTIONS) val actions: List<ActionItemData>? = null,
    // Set by the app, not the response: the scroll position the toolbar starts from and the
    // colour (an int) behind its options.
    val startScrollYPosition: Int? = null,
    val optionBgColor: Int? = null
) : Serializable {
    companion object {
        const val MINIMUM_SCROLL_INDEX = "minimum_scroll_index"
        const val MINIMUM_SCROLL_VALUE = "minimum_scroll_value"
        const val SCROLL_TITLE = "scroll_title"
        const val SCROLL_ELEVATION = "scroll_elevation"
        const val START_STATUS_BAR_COLOR_HEX = "start_status_bar_color_hex"
        const val END_STATUS_BAR_COLOR_HEX = "end_status_bar_color_hex"
        const val STATES = "states"
        const val ACTIONS = "actions"
    }

    /**
     * Each value in states is parsed into one of these, under whatever key string the JSON gives
     * it.
     */
    data class ToolbarStates(
        @Expose @SerializedName("icon") val icon: IconDataV2? = null
    ) : Serializable
}
