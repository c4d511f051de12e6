/*
 * Describes one container of a text-switcher view as Gson reads it from JSON: a title, gradient
 * and plain background colors, a left image and an optional counter block.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData is declared with override, so the "title" key also fills the member that HasRightImage
 * requires. Every field is nullable and defaults to null.
 */
data class TextSwitcherCustomContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_gradient") @Expose val gradientBGColor: GradientColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("counter_data") @Expose val counterData: TextSwitcherCustomCounterData? = null
) : Serializable, HasRightImage
