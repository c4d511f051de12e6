package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The action of choosing who the user writes as (one radio button of the participant sheet): the
 * client id chosen, the title shown for it, the title shown on the chat's bubbles, and the snippet
 * of the sheet the choice belongs to.
 */
data class MessageClientIdActionItemData(
    @Expose @SerializedName("client_id")
    val clientId: Int? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("chat_bubble_title")
    val chatBubbleTitle: TextData? = null,
    @Expose @SerializedName("snippet_id")
    val snippetId: String? = null
) : Serializable
