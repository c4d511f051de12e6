/*
 * Holds Gson-mapped styling for a page indicator: selected and unselected colours, type, position,
 * spacing, background, stroke and a maximum count, each nullable and null by default.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * JSON key "margin" also fills spacing. Position, spacing and bgColor are var, so they can be
 * changed after parsing. Java serialization of this class also needs ColorData to be serializable.
 */
data class IndicatorData(
    @Expose @SerializedName("selected_color") val selectedColor: ColorData? = null,
    @Expose @SerializedName("unselected_color") val unSelectedColor: ColorData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("position") var position: IndicatorPosition? = null,
    @Expose @SerializedName(value = "spacing", alternate = ["margin"]) var spacing: String? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Float? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null
) : Serializable
