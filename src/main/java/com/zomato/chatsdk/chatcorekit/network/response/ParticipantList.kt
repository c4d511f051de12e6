package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the participants call: whether it succeeded and the chat's participants.
 */
data class ParticipantList(
    @Expose @SerializedName("success")
    val success: Boolean? = null,
    @Expose @SerializedName("participants")
    val participants: List<Participants>? = null
) : Serializable
