package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where one part of a file is uploaded: its 1-based part number and the upload URL.
 */
data class UploadPartUrl(
    @Expose @SerializedName("partNumber")
    val partNumber: Int? = null,
    @Expose @SerializedName("url")
    val url: String? = null
) : Serializable
