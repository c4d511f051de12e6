/*
 * Wraps one non-null internalMessageId so it is sent as its own nested JSON object.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParentMessageRequest(
    @Expose @SerializedName("internalMessageId")
    val internalMessageId: String
) : Serializable
