package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the new ticket form call: the form the user fills to raise a ticket.
 */
data class NewTicketFormApiData(
    @Expose @SerializedName("form")
    val form: NewTicketForm? = null
) : Serializable
