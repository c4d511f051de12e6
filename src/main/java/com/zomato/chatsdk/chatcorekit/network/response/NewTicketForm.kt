package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The form of a new ticket: its list of form sections.
 */
data class NewTicketForm(
    @Expose @SerializedName("forms")
    val forms: List<TicketFormData>? = null
) : Serializable
