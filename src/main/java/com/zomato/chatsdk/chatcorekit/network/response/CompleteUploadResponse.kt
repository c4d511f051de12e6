/*
 * Parses an upload-completion reply: message id, timestamp, success flag, message body, uploaded
 * file list and session channel, each nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompleteUploadResponse(

    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?,

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("message")
    @Expose
    val message: MessageBody?,

    @SerializedName("files")
    @Expose
    val files: List<UploadedFileResponse>?,

    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?
) : Serializable
