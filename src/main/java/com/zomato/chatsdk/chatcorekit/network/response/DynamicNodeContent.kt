/*
 * Holds a dynamic node's JSON content: an optional header snippet, item snippets, and journey,
 * journey variable and page ids.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so items can be absent as well as empty.
 */
data class DynamicNodeContent(
    @Expose @SerializedName("header") val header: ChatSnippetResponseData? = null,
    @Expose @SerializedName("items") val items: List<ChatSnippetResponseData>? = null,
    @Expose @SerializedName("journey_id") val journeyId: String? = null,
    @Expose @SerializedName("journey_variable_id") val journeyVariableId: String? = null,
    @Expose @SerializedName("page_id") val pageId: String? = null
) : Serializable
