package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to a submitted CSAT (feedback) form: the chat session as it stands after the feedback,
 * which may close the chat.
 */
data class SubmitCSATResponse(
    @Expose @SerializedName("session") val sessionInfo: ChatSessionPubSubChannel? = null
) : Serializable
