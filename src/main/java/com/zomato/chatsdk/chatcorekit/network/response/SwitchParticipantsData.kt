/*
 * Describes a switch between chat participants, holding a click action and the titles to display.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * defaultClientId maps to the key default_send_message_client and is 0 when a Kotlin caller leaves
 * it out. Both titles default to null.
 */
data class SwitchParticipantsData(

    @SerializedName("click_action")
    @Expose
    val clickAction: ChatBaseAction?,

    @SerializedName("default_send_message_client")
    @Expose
    val defaultClientId: Int? = 0,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("chat_bubble_title")
    val chatBubbleTitle: TextData? = null
) : Serializable
