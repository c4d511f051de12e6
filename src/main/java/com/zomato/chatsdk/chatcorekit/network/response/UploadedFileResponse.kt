package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One file of a completed upload: the message it belongs to (when it differs from the upload's),
 * the url it can be downloaded from and the key it is cached under.
 */
data class UploadedFileResponse(
    @Expose @SerializedName("internalMessageId")
    val internalMessageId: String? = null,
    @Expose @SerializedName("url")
    val url: String? = null,
    @Expose @SerializedName("key")
    val key: String? = null
) : Serializable
