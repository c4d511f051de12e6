package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the meta list the bot sends with its answers and message lists: a key and its
 * value, kept with the response.
 */
data class ZiaBaseActionContentMeta(
    @Expose @SerializedName("key")
    val key: String? = null,
    @Expose @SerializedName("value")
    val value: String? = null
) : Serializable
