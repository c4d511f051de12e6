/*
 * Wraps a list of CompleteUploadedFile entries in one request. The JSON key sendMessageToClientID
 * maps to clientId, which is nullable and defaults to 0.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteUploadedFileBody(
    @Expose @SerializedName("files") val files: List<CompleteUploadedFile>,
    @Expose @SerializedName("sendMessageToClientID") val clientId : Int? = 0
) : Serializable
