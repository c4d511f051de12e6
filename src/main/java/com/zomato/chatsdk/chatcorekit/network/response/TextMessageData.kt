/*
 * Gson model that maps the JSON key "content" to a nullable string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageData(
        @Expose @SerializedName("content") val content: String?) : Serializable
