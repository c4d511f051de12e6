package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the user may dictate a message instead of typing it.
 */
data class VoiceToTextAttachmentConfig(
    @Expose @SerializedName("enabled")
    val isEnabled: Boolean? = null
) : Serializable
