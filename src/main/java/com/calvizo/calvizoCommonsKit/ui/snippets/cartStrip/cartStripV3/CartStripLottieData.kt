/*
 * Describes a cart strip animation: foreground and background Lottie animations, two colors and a
 * product id, all read from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class CartStripLottieData(
    @SerializedName("foreground_lottie")
    @Expose
    val animationData: AnimationData? = null,

    @SerializedName("background_lottie")
    @Expose
    val bgAnimationData: AnimationData? = null,

    @SerializedName("primary_color")
    @Expose
    val primaryColor: ColorData? = null,

    @SerializedName("secondary_color")
    @Expose
    val secondaryColor: ColorData? = null,

    @SerializedName("product_id")
    @Expose
    val productId: String? = null
) : Serializable
