package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * How one message's bubble looks, over the chat's colours: its background and border colours and
 * the icon on its left.
 */
data class MessageBubbleProperties(
    @Expose @SerializedName("bg_color")
    val backgroundColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose @SerializedName("left_icon")
    val leftIcon: IconData? = null
) : Serializable
