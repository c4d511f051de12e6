package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours of the bubbles of one side of the chat (received or sent): background and border, text,
 * links, sender name, time label, status icon, controls, the text of unsupported messages, the
 * separator line and the quoted reply inside a bubble.
 */
data class MessageColor(
    @Expose @SerializedName("bgColor") val bgColor: ColorData? = null,
    @Expose @SerializedName("borderColor") val borderColor: ColorData? = null,
    @Expose @SerializedName("textColor") val textColor: ColorData? = null,
    @Expose @SerializedName("linkAttributesColor") val linkAttributesColor: ColorData? = null,
    @Expose @SerializedName("usernameColor") val usernameColor: ColorData? = null,
    @Expose @SerializedName("timeLabelColor") val timeLabelColor: ColorData? = null,
    @Expose @SerializedName("statusIconColor") val statusIconColor: StatusIconColor? = null,
    @Expose @SerializedName("controlsColor") val controlsColor: ColorData? = null,
    @Expose @SerializedName("unsupportedTextColor") val unsupportedTextColor: ColorData? = null,
    @Expose @SerializedName("verticalSeparatorColor") val verticalSeparatorColor: ColorData? = null,
    @Expose @SerializedName("replyContainer") val replyContainer: ReplyContainerColor? = null
) : Serializable
