/*
 * Sets a top container's title, background colour or gradient, image, transparency and border from
 * snake_case JSON keys; bgColor, bgGradient and image are vars, so they can be reassigned after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gradient is read from either the gradient or the bg_gradient key; if both appear, Gson keeps
 * the one that comes last, and it writes the value back under gradient.
 */
data class TopContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName(value = "gradient", alternate = ["bg_gradient"])
    @Expose
    var bgGradient: GradientColorData? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("transparency")
    @Expose
    val transparency: Float? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : Serializable
