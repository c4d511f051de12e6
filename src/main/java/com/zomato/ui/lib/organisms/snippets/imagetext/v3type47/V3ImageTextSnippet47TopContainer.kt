package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Top card of a V3 image-text snippet of type 47: a title and subtitle between a left and a right
 * image, on a gradient inside an optional border (its width insets the card, its radius rounds it).
 */
data class V3ImageTextSnippet47TopContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
) : Serializable
