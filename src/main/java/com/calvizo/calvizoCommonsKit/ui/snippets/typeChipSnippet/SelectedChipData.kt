/*
 * Describes how a chip looks when selected, as Gson fills it from JSON: a title, an optional
 * trailing icon and the background styling fields it overrides from BackgroundData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null. suffixIcon
 * is read from either "suffix_icon" or "right_icon", because Gson also accepts the alternate name.
 */
data class SelectedChipData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") override val cornerRadius: Int? = null,
    @Expose @SerializedName("stroke_width") override val strokeWidth: Float? = null,
    @Expose @SerializedName("stroke_color") override val strokeColor: ColorData? = null,
    @Expose @SerializedName("elevation") override val elevation: Float? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("padding") override val padding: String? = null,
    @Expose @SerializedName("margin") override val margin: String? = null,
    @Expose @SerializedName(value = "suffix_icon", alternate = ["right_icon"]) val suffixIcon: IconData? = null
) : BackgroundData(), Serializable
