/*
 * Carries a count with its text and background colors from a JSON response.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * A missing count, color or bg_color key leaves its field null.
 */
data class MessageCount(
    @SerializedName("count")
    @Expose
    val count: Int?,
    @SerializedName("color")
    @Expose
    val color: ColorData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?
) : Serializable
