package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours of the pager snippet type 2: its background and tab indicator, the background and
 * stroke of an item card when selected and when not, and the strip under the tabs.
 */
data class ViewPagerSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("selected_stroke_color") @Expose val selectedStrokeColor: ColorData? = null,
    @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
    @SerializedName("default_stroke_color") @Expose val defaultStrokeColor: ColorData? = null,
    @SerializedName("indicator_bg_color") @Expose val indicatorBgColor: ColorData? = null,
) : Serializable
