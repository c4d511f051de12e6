/*
 * Describes a bottom control section as Gson-mapped, Serializable data. It carries colours, icons
 * and a border for decrement and increment buttons, a current count, and a typed list of choices
 * with selected and unselected styling.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so absent values become null, except
 * isDecrementEnabled, which defaults to true. Only currentValue and currentChoice are var, so
 * those two can be changed on an existing instance while the other fields stay as constructed.
 */
data class BottomSection(
    @SerializedName("is_decrement_enabled") @Expose val isDecrementEnabled: Boolean = true,
    @SerializedName("icon_color") @Expose val iconColor: String? = null,
    @SerializedName("border_color") @Expose val borderColor: String? = null,
    @SerializedName("decrement_icon") @Expose val decrementIcon: String? = null,
    @SerializedName("increment_icon") @Expose val incrementIcon: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: String? = null,
    @SerializedName("current_value") @Expose var currentValue: Int? = null,

    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("current_choice") @Expose var currentChoice: String? = null,
    @SerializedName("choices") @Expose val choices: List<Choice>? = null,
    @SerializedName("border_radius") @Expose val borderRadius: Int? = null,
    @SerializedName("bg_color_unselected") @Expose val bgColorUnselected: String? = null,
    @SerializedName("border_size") @Expose val borderSize: Float? = null,
    @SerializedName("bg_color_selected") @Expose val bgColorSelected: String? = null,
    @SerializedName("border_color_selected") @Expose val borderColorSelected: String? = null,
    @SerializedName("border_color_unselected") @Expose val borderColorUnselected: String? = null
) : Serializable
