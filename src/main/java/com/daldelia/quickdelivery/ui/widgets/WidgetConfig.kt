package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Widget Config contains the UI related fields of a widget: background color, title, subtitle
 * and top and bottom separators.
 */
data class WidgetConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextConfig? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SeparatorConfig? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SeparatorConfig? = null
) : Serializable
