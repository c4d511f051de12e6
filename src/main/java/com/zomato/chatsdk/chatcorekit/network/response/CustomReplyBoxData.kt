/*
 * Maps the JSON keys type and content to a reply box type string and its parsed content. Either
 * stays null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomReplyBoxData (
    @Expose @SerializedName("type")
    val type: String? = null,

    @Expose @SerializedName("content")
    val customReplyBoxContent: CustomReplyBoxContent? = null,
    ): Serializable
