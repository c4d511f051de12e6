/*
 * Describes an agent header that Gson builds from JSON. It holds an image, a name, a subtitle with
 * an optional Lottie URL, left and right action buttons, and an unread-message count.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AgentDetailsData(
    @Expose @SerializedName("agent_image") val agentImage: ImageData?,
    @Expose @SerializedName("agent_name") val agentName: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("subtitle_lottie_url") val subtitleLottieUrl: String?,
    @Expose @SerializedName("left_action_button") val leftActionButton: ButtonData?,
    @Expose @SerializedName("right_action_button") val rightActionButton: ButtonData?,
    @Expose @SerializedName("unread_message_count") val messageCount: MessageCount?
) : Serializable
