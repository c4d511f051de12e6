/*
 * Wraps one fetch of chat messages: a success flag, the message list, whether more remain,
 * actions, meta entries, session channel info, and the polling hints shouldContinue and
 * nextPollingInterval.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin name session differs from its JSON key sessionInfo, and every field is nullable, so
 * absent keys, including the polling hints, come through as null.
 */
data class GetMessageResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,
    @Expose
    @SerializedName("messages")
    val messages: List<MessageBody>?,
    @SerializedName("hasMore")
    @Expose
    val hasMore: Boolean?,
    @SerializedName("actions")
    @Expose
    val actions: List<ChatBaseAction>?,
    @Expose
    @SerializedName("meta")
    val meta: List<ZiaBaseActionContentMeta>?,
    @Expose
    @SerializedName("sessionInfo")
    val session: ChatSessionPubSubChannel?,
    @Expose
    @SerializedName("shouldContinue")
    val shouldContinue: Boolean?,
    @Expose
    @SerializedName("nextPollingInterval")
    val nextPollingInterval: Long?
) : Serializable
