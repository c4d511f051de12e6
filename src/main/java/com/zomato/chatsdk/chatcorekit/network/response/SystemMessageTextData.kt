/*
 * Wraps the raw string content of a system message.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * content comes from the JSON key "content" and is null when that key is absent.
 */
data class SystemMessageTextData(
        @SerializedName("content")
        @Expose
        val content: String?
): Serializable
