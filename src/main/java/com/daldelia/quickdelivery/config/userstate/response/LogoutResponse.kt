/*
 * Holds the logout reply that Gson maps from its success and message fields; both stay null when
 * absent.
 */
package com.daldelia.quickdelivery.config.userstate.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LogoutResponse(
    @SerializedName("success") @Expose val success: Boolean? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
