package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Builds the chat screen's header from the conversation it opens: its name as the title, its
 * participants' names as the subtitle and its image.
 */
class ChatHeaderHelper {

    /**
     * The header of [conversation]; the subtitle is left out when no participant has a name.
     */
    fun getChatHeaderData(conversation: ConversationResponse): ChatHeaderData {
        val participantNames = conversation.participants
            ?.mapNotNull { it.displayName?.takeIf { name -> name.isNotBlank() } }
            ?.joinToString(", ")
            ?.takeIf { it.isNotEmpty() }
        return ChatHeaderData(
            title = TextData(conversation.conversationName),
            subtitle = participantNames?.let { TextData(it) },
            profileImage = conversation.imageUrl?.let { ImageData(it) },
            rightIcons = null
        )
    }
}
