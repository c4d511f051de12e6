/*
 * Describes how a pager's page indicator is styled, read from JSON by Gson: selected and
 * unselected colors, a position string and optional text.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All four fields are nullable, so absent keys stay null.
 */
data class IndicatorConfig(
    @Expose @SerializedName("selected_color") val selectedColor: ColorData? = null,
    @Expose @SerializedName("unselected_color") val unSelectedColor: ColorData? = null,
    @Expose @SerializedName("position") val position : String? = null,
    @Expose @SerializedName("indicator_text") val indicatorText : TextData? = null
): Serializable
