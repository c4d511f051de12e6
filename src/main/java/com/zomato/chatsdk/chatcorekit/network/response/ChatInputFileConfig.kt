package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The file limit of a chat form's attachment field: the largest file, in bytes, that it takes.
 */
data class ChatInputFileConfig(
    @SerializedName("max_file_size_bytes")
    @Expose
    val maxFileSizeBytes: Long? = null
) : Serializable
