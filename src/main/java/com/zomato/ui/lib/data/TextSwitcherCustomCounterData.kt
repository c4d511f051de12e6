/*
 * Describes the counter drawn inside a text-switcher container as Gson reads it from JSON: its
 * value, digit color and font, digit count, and the border and background of its box.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * The class is open, so it can be subclassed. counterValue, cornerRadius and bgColor are var, so
 * they can change after parsing. cornerRadius and bgColor override members required by the
 * implemented interfaces, and each property defaults to null.
 */
open class TextSwitcherCustomCounterData(
    @SerializedName("value") @Expose var counterValue: Int? = null,
    @SerializedName("digit_color") @Expose val digitColor: ColorData? = null,
    @SerializedName("digit_font") @Expose val digitFont: TextSizeData? = null,
    @SerializedName("number_of_digits") @Expose val noOfDigit: Int? = null,
    @SerializedName("bg_gradient") @Expose val gradientBGColor: GradientColorData? = null,
    @SerializedName("stroke_color") @Expose val borderStrokeColor: ColorData? = null,
    @SerializedName("stroke_width") @Expose val borderStrokeWidth: Int? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : Serializable, ActionDataHolder, BgColorHolder
