/*
 * Carries a reply's success flag, messages, actions and session details; every field is nullable,
 * so JSON keys that are absent read as null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills session from either the sessionInfo or the session key, but writes it back only as
 * sessionInfo.
 */
data class DynamicRequestResponse(
        @Expose @SerializedName("success") val success: Boolean?,
        @Expose @SerializedName("messages") val messages: List<MessageBody>?,
        @Expose @SerializedName("actions") val actions: List<ChatBaseAction?>?,
        @Expose
        @SerializedName(value = "sessionInfo", alternate = ["session"])
        val session: ChatSessionPubSubChannel?,
        @Expose @SerializedName("custom_data") val customData: Any? = null
) : Serializable
