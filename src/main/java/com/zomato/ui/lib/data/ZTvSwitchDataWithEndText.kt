package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import java.io.Serializable

/**
 * A two-tab switch with a button at its end: the tabs (the left one first), which one is
 * selected (1 is the right tab, anything else the left), and the switch's colours. The end button
 * shown is the selected tab's own.
 */
data class ZTvSwitchDataWithEndText(
    @Expose @SerializedName("tabs") val tabs: List<TabRendererData>? = null,
    @Expose @SerializedName("selected_position") var selectedPosition: Int = 0,
    @Expose @SerializedName("switch_color_config") val switchColorConfig: ZTvSwitchColorConfig? = null,
) : UniversalRvData, Serializable

/**
 * Colours of a [ZTvSwitchDataWithEndText]: background and title of the unselected tab (and of the
 * switch itself) and of the selected one. A missing colour keeps the switch's default.
 */
data class ZTvSwitchColorConfig(
    @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
    @Expose @SerializedName("default_title_color") val defaultTitleColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("selected_title_color") val selectedTitleColor: ColorData? = null,
) : Serializable
