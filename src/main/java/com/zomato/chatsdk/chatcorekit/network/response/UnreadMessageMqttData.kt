package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The callback page's unread-messages update: the agent's chat button and its unread badge, as
 * in [AgentDetailsData].
 */
data class UnreadMessageMqttData(
    @Expose @SerializedName("left_action_button") val leftActionButton: ButtonData? = null,
    @Expose @SerializedName("unread_message_count") val messageCount: MessageCount? = null
) : Serializable
