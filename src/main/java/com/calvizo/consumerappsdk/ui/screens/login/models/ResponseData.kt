/*
 * Gson model for the data block of a user details response, holding the user's details and a valid
 * flag, both null when absent.
 */
package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @Expose
    @SerializedName("user_details")
    val userDetails: UserDetails? = null,
    @Expose
    @SerializedName("valid")
    val valid: Boolean? = null,
)
