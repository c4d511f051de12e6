/*
 * Carries a bot option's message and metadata as an ActionData payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Metadata is kept as a raw string here, not a parsed map.
 */
data class BotOptionPayload(
    @Expose
    @SerializedName("message")
    val message: TextData?,
    @Expose
    @SerializedName("metadata")
    val metadata: String?
) : ActionData
