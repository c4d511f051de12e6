/*
 * Holds nullable flags from a JSON response for message info and message actions.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key should_hide_failed_info_icon fills shouldHideLeftIcon, so renaming either side
 * breaks the mapping.
 */
data class MessageInfoConfig(
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean?,
    @SerializedName("should_hide_failed_info_icon")
    @Expose
    val shouldHideLeftIcon: Boolean?,
    @SerializedName("enable_message_actions")
    @Expose
    val shouldEnableMessageActions: Boolean?
) : Serializable
