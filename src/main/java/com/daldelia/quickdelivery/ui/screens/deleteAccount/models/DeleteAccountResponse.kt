/*
 * Gson-mapped reply with an optional message and success flag. Each field is null when its key is
 * absent.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteAccountResponse(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("success") @Expose val success: Boolean? = null
) : Serializable
