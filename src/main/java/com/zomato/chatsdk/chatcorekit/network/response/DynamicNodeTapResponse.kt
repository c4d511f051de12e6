/*
 * Models a dynamic node tap reply with a success flag, an internal message id and a timestamp, all
 * nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extends ChatCoreResponse, so it also carries whatever that base class holds.
 */
data class DynamicNodeTapResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String? = null,
    @Expose @SerializedName("timestamp") val timestamp: Long? = null
) : ChatCoreResponse(), Serializable
