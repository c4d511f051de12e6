package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's popups for raising a ticket: the one shown while the ticket is being raised and
 * the one shown when raising it failed. Either may be left out, and the screen then uses its own
 * defaults.
 */
data class SubmitPopupConfig(
    @Expose @SerializedName("raise_ticket_progress_popup_config") val raiseTicketProgressPopupConfig: TicketPopupConfig?,
    @Expose @SerializedName("raise_ticket_error_popup_config") val raiseTicketErrorPopupConfig: TicketPopupConfig?
) : Serializable
