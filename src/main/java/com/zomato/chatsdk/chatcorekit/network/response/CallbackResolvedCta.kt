package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The restart row shown once a callback is resolved: a message and the link text that restarts
 * the callback. Either may be absent; an absent one is hidden.
 */
data class CallbackResolvedCta(
    @Expose @SerializedName("messageLabel")
    val message: String? = null,
    @Expose @SerializedName("linkLabel")
    val link: String? = null
) : Serializable
