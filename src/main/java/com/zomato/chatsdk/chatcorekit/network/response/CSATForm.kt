package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to fetching the feedback (CSAT) form: the form, and whether it is to be shown; when not,
 * the page shows the form's no-feedback state instead.
 */
data class CSATForm(
    @Expose @SerializedName("feedback") val feedback: Feedback? = null,
    @Expose @SerializedName("shouldShowCsat") val shouldShowCsat: Boolean? = null
) : Serializable
