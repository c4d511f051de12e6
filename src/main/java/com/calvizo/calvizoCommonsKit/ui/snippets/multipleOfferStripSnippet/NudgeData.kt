/*
 * Holds the image, message and styling of a nudge, parsed from JSON by Gson and passed to the
 * strip through UpdateDataWithAnimation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class NudgeData(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("message") var message: TextData?,
    @Expose @SerializedName("bg_gradient_color") val bgGradientColor: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: CornerRadiusData?,
    val nextUnlockedOfferId: String?
) : BaseTrackingData()
