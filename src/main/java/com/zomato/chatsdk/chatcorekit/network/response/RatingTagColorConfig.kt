/*
 * Holds the background, text and border colors for one rating tag state, read from the JSON keys
 * bg_color, color and border_color.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class RatingTagColorConfig(
    @Expose
    @SerializedName("bg_color") val ratingTagBgColor: ColorData? = null,
    @Expose
    @SerializedName("color") val ratingTagTextColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") val ratingTagBorderColor: ColorData? = null

) : Serializable
