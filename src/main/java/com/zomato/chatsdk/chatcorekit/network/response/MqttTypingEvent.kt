package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A typing event on a conversation's typing topic: [type] is "start" or "end", sent with the
 * conversation, the user and the payload token of the sender. Events received also name the
 * sender's client and display name.
 */
data class MqttTypingEvent(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("userId") val userId: String?,
    @Expose @SerializedName("payloadToken") val payloadToken: String?,
    @Expose @SerializedName("clientId") val clientId: Int? = null,
    @Expose @SerializedName("name") val name: String? = null
) : Serializable
