/*
 * Groups the background, text and link colors for a system message.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The JSON keys here are camelCase, such as bgColor rather than bg_color, so payloads must use
 * exactly these names. Any missing key yields null.
 */
data class SystemMessageColor(
        @SerializedName("bgColor")
        @Expose
        val bgColor: ColorData?,

        @SerializedName("textColor")
        @Expose
        val textColor: ColorData?,

        @SerializedName("linksColor")
        @Expose
        val linksColor: ColorData?
): Serializable
