package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the upload-part call: for each part of a file, the URL its bytes are PUT to. The
 * part's ETag then comes back in the headers of that PUT.
 */
data class UploadPartResponse(
    @Expose @SerializedName("success")
    val success: Boolean? = null,
    @Expose @SerializedName("requests")
    val requests: List<UploadPartUrl>? = null
) : Serializable

