package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header that stays on top while the amount animates: a title and an image on a gradient.
 */
data class InputText4StickyContainer(
    @Expose @SerializedName("title") val stickyTitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
) : Serializable
