package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

/**
 * A popup of the chat ("show_popup" action): the alert, with the chat action run by each of its
 * positive, negative and neutral buttons.
 */
class ChatAlertData(
    @Expose @SerializedName("positive_chat_action")
    val positiveChatAction: ChatBaseAction? = null,
    @Expose @SerializedName("negative_chat_action")
    val negativeChatAction: ChatBaseAction? = null,
    @Expose @SerializedName("neutral_chat_action")
    val neutralChatAction: ChatBaseAction? = null
) : AlertData()
