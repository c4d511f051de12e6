/*
 * Links a conversation id to an internal message id, both nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys spell ID in capitals, unlike the property names.
 */
data class BlueTickMessage(
    @Expose
    @SerializedName("conversationID")
    val conversationId: String?,
    @Expose
    @SerializedName("internalMessageID")
    val internalMessageId: String?
) : Serializable
