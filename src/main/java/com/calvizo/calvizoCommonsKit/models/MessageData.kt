/*
 * Holds a message's text with its sender and recipient names, as parsed from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields are nullable Strings that default to null, so an absent key leaves that field
 * null.
 */
data class MessageData(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("sender_name")
    @Expose
    val senderName: String? = null,
    @SerializedName("recipient_name")
    @Expose
    val recipientName: String? = null,
) : Serializable
