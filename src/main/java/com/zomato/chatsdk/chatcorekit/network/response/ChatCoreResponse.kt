package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chat core payload that can carry new messages, a session update and actions for the chat
 * window (an MQTT "custom" event, or the answer to a tap on a dynamic node); each part is absent
 * when the backend has none to send.
 */
open class ChatCoreResponse(
    @Expose @SerializedName("messages")
    val messages: List<MessageBody>? = null,
    @Expose @SerializedName("session")
    val session: ChatSessionPubSubChannel? = null,
    @Expose @SerializedName("actions")
    val actions: List<ChatBaseAction>? = null
) : Serializable
