/*
 * Handles taps on a type-3 text snippet. A tap logs an event with ids from the snippet and its
 * bubble, then forwards the tapped data together with the snippet data to the bubble's listener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Listener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetClickHandler(
    val snippetData: TextSnippetType3Data?,
    val bubble: ZiaBaseChatBubble,
) : TextSnippetType3Listener {
    /**
     * Right-icon taps do nothing, and the callback is never invoked.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callBack: ApiCallCallback?,
    ) {
    }

    /**
     * The tapped data and the constructor's snippet data go in as separate arguments. Without a
     * listener nothing is forwarded.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        // Absent values are sent as empty strings, and journey fields stay empty unless the bubble
        // data is a JourneyMessageBubbleData.
        ChatUiKit.trackEvent(
            "ZIA_GENERIC_TYPE_NODE_TAPPED",
            mapOf(
                "component_id" to (snippetData?.componentId ?: ""),
                "component_type" to "text_snippet_type_3",
                "message_id" to (bubble.bubbleData?.messageId ?: ""),
                "internal_message_id" to (bubble.bubbleData?.internalMessageId ?: ""),
                "page_id" to ((bubble.bubbleData as? JourneyMessageBubbleData)?.pageId ?: ""),
                "journey_id" to ((bubble.bubbleData as? JourneyMessageBubbleData)?.journeyId ?: ""),
                "journey_variable_id" to
                        ((bubble.bubbleData as? JourneyMessageBubbleData)?.journeyVariableId ?: ""),
                "chat_session_id" to (bubble.bubbleData?.messageSessionId ?: "")
            )
        )
        (bubble.listener)?.onCollectionAction(data, bubble.bubbleData, snippetData)
    }
}
