/*
 * An action payload that carries text to copy to the clipboard, read from JSON by Gson.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * A null flag means the server left it unset, and text and shouldHideToast can be reassigned after
 * parsing.
 */
data class CopyToClipboardData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("should_hide_toast") var shouldHideToast: Boolean? = null,
    @Expose @SerializedName("success_message") val successMessage: String? = null
) : ActionData
