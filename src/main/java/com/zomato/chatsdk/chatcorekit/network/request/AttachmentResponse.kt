/*
 * A Gson model holding a list of uploaded files with string metadata, plus a mutable type that
 * defaults to null and can be set after construction.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttachmentResponse(
    @Expose @SerializedName("meta_data") val metaData: Map<String, String>,
    @Expose @SerializedName("files") val files: List<AttachmentFiles>,
    @Expose @SerializedName("type") var type: String? = null
):Serializable
