/*
 * Models a server error body holding code, message and productMessage, all nullable strings.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no defaults, Kotlin callers must pass all three arguments.
 */
data class ChatServerErrorResponse(
    @SerializedName("code")
    @Expose
    val code: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("productMessage")
    @Expose
    val productMessage: String?,
) : Serializable
