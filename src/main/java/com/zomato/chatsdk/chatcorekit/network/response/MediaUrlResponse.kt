package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to a media url refresh: a fresh url of a message's media, whose earlier url expired.
 */
data class MediaUrlResponse(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("sessionInfo") val session: ChatSessionPubSubChannel? = null
) : Serializable
