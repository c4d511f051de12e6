package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to starting, cancelling or re-requesting a callback: the callback session, null when the
 * server sent none.
 */
data class StartCallbackSessionResponse(
    @Expose @SerializedName("session")
    val session: CallbackSession? = null
) : Serializable
