/*
 * An action payload with the text to copy and a success message, mapped from the JSON keys text
 * and success_message; either may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class CopyToClipboardData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("success_message") @Expose val successMessage: String? = null,
) : ActionData
