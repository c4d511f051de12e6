package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How HTML messages are shown: the tags left out, and the most lines shown before the message
 * collapses.
 */
data class HtmlConfig(
    @Expose @SerializedName("tagsToExclude")
    val tagsToExclude: List<String>? = null,
    @Expose @SerializedName("maxLines")
    val maxLines: Int? = null
) : Serializable
