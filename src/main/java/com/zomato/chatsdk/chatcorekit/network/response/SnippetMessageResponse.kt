package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A "snippet_message": the snippets shown as one message bubble.
 */
data class SnippetMessageResponse(
    @Expose @SerializedName("items")
    val items: List<SnippetResponseData>? = null
) : Serializable
