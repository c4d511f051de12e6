/*
 * Holds the overlay image, colours and gradient that Gson reads from JSON through each serialized
 * name for the type 4 snackbar's animation. The view reads titleColorData as the title's starting
 * colour.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Serializable so it can travel inside its parent snackbar data. Every field is nullable, so
 * callers must handle a missing key.
 */
data class AnimationConfigData(
    @SerializedName("overlay_image")
    @Expose
    var overlayImage: ImageData? = null,
    @SerializedName("title_color")
    @Expose
    var titleColorData: ColorData? = null,
    @SerializedName("checkout_title_color")
    @Expose
    var checkoutTitleColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    var gradientColorData: GradientColorData? = null
): Serializable
