/*
 * Gson model of the reply to a submit request, holding a success flag, a message id, a timestamp,
 * follow-up actions, metadata, and conversation and session details.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because Gson fills only the keys present in the JSON. The session
 * property is read from the JSON key sessionInfo.
 */
data class ZiaSubmitResponse(
    @Expose
    @SerializedName("success")
    val success: Boolean?,
    @Expose
    @SerializedName("internalMessageId")
    val internalMessageId: String?,
    @Expose
    @SerializedName("timestamp")
    val timestamp: Long?,
    @Expose
    @SerializedName("actions")
    val actions: List<ChatBaseAction>?,
    @Expose
    @SerializedName("meta")
    val meta: List<ZiaBaseActionContentMeta>?,
    @Expose
    @SerializedName("botConversationInfo")
    val botConversationInfo: BotConversationInfo?,
    @Expose
    @SerializedName("sessionInfo")
    val session: ChatSessionPubSubChannel?
) : Serializable
