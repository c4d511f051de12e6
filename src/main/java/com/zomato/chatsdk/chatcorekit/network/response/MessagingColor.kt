package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Colours of the messages in the chat window: the bubbles of received and sent messages, and the
 * system messages. Any absent group leaves the SDK's own colours in force.
 */
data class MessagingColor(
    @Expose @SerializedName("incomingMessage") val incomingMessage: MessageColor? = null,
    @Expose @SerializedName("outgoingMessage") val outgoingMessage: MessageColor? = null,
    @Expose @SerializedName("systemMessage") val systemMessage: SystemMessageColor? = null
) : Serializable
