/*
 * Gson model for the visual settings under ui_data: a height aspect ratio, a background gradient,
 * an animation and a background image. Each one is optional and stays null when its key is absent.
 */
package com.zomato.android.zcommons.aerobar

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MroEducationUiDataConfig(
    @SerializedName("height_aspect_ratio") @Expose val heightAspectRatio: Float? = null,
    @SerializedName("bg_gradient") @Expose val bgGradientData: GradientColorData? = null,
    @SerializedName("animation") @Expose val animationConfigData: AnimationData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null
): Serializable
