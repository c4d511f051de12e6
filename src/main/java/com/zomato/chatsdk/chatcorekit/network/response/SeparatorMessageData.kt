package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A "separator_message": the text of the line between two parts of a chat, or, when it has none,
 * the timestamp of the session that starts there.
 */
data class SeparatorMessageData(
    @Expose @SerializedName("content")
    val content: String? = null,
    @Expose @SerializedName("session_timestamp")
    val sessionTimeStamp: Long? = null
) : Serializable
