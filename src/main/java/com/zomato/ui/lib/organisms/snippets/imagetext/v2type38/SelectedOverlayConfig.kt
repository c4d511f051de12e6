package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the v2 image-text type-38 image shows while it is selected: a tick icon on a tinted
 * background, and a title (on its own colour or gradient) or an image over it.
 */
data class SelectedOverlayConfig(
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("background") val background: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
) : Serializable
