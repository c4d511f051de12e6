/*
 * Groups several SendMessageRequest bodies under one conversationId, so Gson writes them as a
 * single JSON object with a messages array.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiMessageRequest(
        @SerializedName("conversationId")
        @Expose
        val conversationId: String,
        @SerializedName("messages")
        @Expose
        val messages: List<SendMessageRequest>
) : Serializable
