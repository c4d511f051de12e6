/*
 * Wraps an error reply: a status string, a numeric code and the backend's nested error body.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are nullable, so callers must handle missing keys.
 */
data class ChatCoreBaseErrorResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("code")
    val code: Int?,

    @Expose
    @SerializedName("backendErrorResponse")
    val backendErrorResponse: BaseErrorResponse?
):Serializable
