/*
 * Describes a single uploaded part, named by key, uploadID and partNumber, with its content
 * length; contentMD5 may be null and then Gson omits it by default.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFile(
    @Expose @SerializedName("key")
    val key: String,
    @Expose @SerializedName("partNumber")
    val partNumber: Int,
    @Expose @SerializedName("uploadID")
    val uploadID: String,
    @Expose @SerializedName("contentLength")
    val contentLength: Long,
    @Expose @SerializedName("contentMD5")
    val contentMD5: String?
) : Serializable
