/*
 * Describes one popup menu entry as an optional text label paired with an optional action, both
 * read from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatPopupMenuItem(
        @Expose
        @SerializedName("label")
        val label: String? = null,
        @Expose
        @SerializedName("action")
        val action: ChatBaseAction? = null
) : Serializable
