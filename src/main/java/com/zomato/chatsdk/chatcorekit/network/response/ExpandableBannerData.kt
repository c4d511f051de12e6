/*
 * Describes a banner with a header, body text, background and border colors, an expandable flag
 * and an optional height ratio.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON keys mix naming styles, including is_Expandable with a capital E, and Gson matches each
 * key case-sensitively.
 */
data class ExpandableBannerData(
    @Expose @SerializedName("header") val headerData: ChatHeaderData?,
    @Expose @SerializedName("body") val body: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("is_Expandable") val isExpandable : Boolean?,
    @Expose @SerializedName("height_ratio") val heightRatio : Float? = null
) : Serializable
