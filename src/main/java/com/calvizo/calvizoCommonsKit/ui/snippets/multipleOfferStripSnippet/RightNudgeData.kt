/*
 * Parsed by Gson like NudgeData, with the same image, message, gradient and corner fields, plus
 * two plain-string unlock messages under singular and plural keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class RightNudgeData(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("message") var message: TextData?,
    @Expose @SerializedName("bg_gradient_color") val bgGradientColor: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: CornerRadiusData?,
    @Expose @SerializedName("offer_unlocked_message") val offerUnlockedMessage: String? = null,
    @Expose @SerializedName("offers_unlocked_message") val offersUnlockedMessage: String? = null,
) : BaseTrackingData()
