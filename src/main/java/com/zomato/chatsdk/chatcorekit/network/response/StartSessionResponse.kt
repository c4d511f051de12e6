package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to starting (or getting) the chat session of an issue: the session, null when none was
 * created yet, and
 * the actions to run with it.
 */
data class StartSessionResponse(
    @Expose @SerializedName("sessionInfo") val session: ChatSessionPubSubChannel? = null,
    @Expose @SerializedName("actions") val actions: List<ChatBaseAction>? = null
) : Serializable
