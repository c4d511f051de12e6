package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the raise ticket call: whether the ticket was raised.
 */
data class RaiseTicketResponse(
    @Expose @SerializedName("success")
    val success: Boolean? = null
) : Serializable
