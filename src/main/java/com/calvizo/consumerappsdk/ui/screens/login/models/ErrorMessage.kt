/*
 * Gson model holding the single message string of an error, which stays null when the key is
 * absent.
 */
package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @Expose
    @SerializedName("message")
    val message: String? = null,
)
