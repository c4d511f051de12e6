package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Colours of the plan widget: the tab strip and its indicator, and the background, stroke and
 * radio icon of a plan item when selected and when not.
 */
data class PlanWidgetSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData? = null,
    @SerializedName("indicator_bg_color") @Expose val indicatorBgColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("selected_stroke_color") @Expose val selectedStrokeColor: ColorData? = null,
    @SerializedName("selected_icon") @Expose val selectedIcon: IconData? = null,
    @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
    @SerializedName("default_stroke_color") @Expose val defaultStrokeColor: ColorData? = null,
    @SerializedName("default_icon") @Expose val defaultIcon: IconData? = null,
) : Serializable
