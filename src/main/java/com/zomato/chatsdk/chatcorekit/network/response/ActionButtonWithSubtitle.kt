package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A button of the closing banner as the backend sends it: the button with its action, and the
 * line of text shown under it.
 */
data class ActionButtonWithSubtitle(
    @Expose @SerializedName("action_button")
    val actionButton: ActionButton? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null
) : Serializable
