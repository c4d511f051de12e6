package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bot's side of a submitted answer: the messages the bot sends back.
 */
data class BotConversationInfo(
    @Expose @SerializedName("messages")
    val messages: List<MessageBody>? = null
) : Serializable
