package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the upload of one part of a file; the part's ETag comes back in the headers.
 */
data class UploadPartResponse(
    @Expose @SerializedName("success")
    val success: Boolean? = null
) : Serializable
