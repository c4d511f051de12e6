/*
 * Gson model for the error block of a user details response, holding a numeric code, a debug
 * message and a nested ErrorMessage. Each field defaults to null when its key is missing. Expose
 * only matters when Gson is built to exclude fields without it.
 */
package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorData(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("debug_message")
    val debugMessage: String? = null,
    @Expose
    @SerializedName("error_message")
    val errorMessage: ErrorMessage? = null,
)
