package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to several chat messages sent in one request: whether the batch was accepted and, for
 * each message the server stored, its reply.
 */
data class MultiMessageResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("messages")
    @Expose
    val messages: List<MultiMessageResponseItem>?,

    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel? = null
) : Serializable {

    /**
     * One stored message of the batch, under the client-side id it was sent with.
     */
    data class MultiMessageResponseItem(
        @SerializedName("messageId")
        @Expose
        val messageId: String,

        @SerializedName("internalMessageId")
        @Expose
        val internalMessageId: String?,

        @SerializedName("timestamp")
        @Expose
        val timestamp: Long?
    ) : Serializable
}
