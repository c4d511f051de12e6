/*
 * Carries default and active border and background colours, read from JSON by Gson and
 * Serializable so it can be passed whole.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * No property has a default, so Kotlin callers must pass all four, even if only as null.
 */
data class ColorDataModel(
    @Expose @SerializedName("default_border_color") val defaultBorderColorData: ColorData?,
    @Expose @SerializedName("active_border_color") val activeBorderColorData: ColorData?,
    @Expose @SerializedName("default_bg_color") val defaultBgColorData: ColorData?,
    @Expose @SerializedName("active_bg_color") val activeBgColorData: ColorData?
) : Serializable
