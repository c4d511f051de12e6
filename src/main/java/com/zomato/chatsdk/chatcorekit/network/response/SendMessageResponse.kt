package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to a sent chat message: whether it was accepted, the id and time the server gave it, the
 * chat session as it stands after it, and the message as stored. The JSON key "sessionInfo" maps
 * to the property session, as in [CompleteUploadResponse].
 */
data class SendMessageResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String?,

    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?,

    @SerializedName("message")
    @Expose
    val message: MessageBody?
) : Serializable
