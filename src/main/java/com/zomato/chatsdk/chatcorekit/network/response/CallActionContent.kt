package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content of a "call" action: the tel: link the dialer opens with.
 */
data class CallActionContent(
    @Expose @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
