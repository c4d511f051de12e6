package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.DataMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChatMessageMapper(
    private val interactiveJourneyMessageFactory: InteractiveJourneyMessageFactory,
    private val repo: ChatSDKMainActivityRepo
) {
    
    /**
     * Clears the bottom container of a chat message.
     * This method sets the bottomContainerData to null for the specified message.
     * 
     * @param internalMessageId The internal message ID of the chat message
     */
    fun clearBottomContainer(internalMessageId: String?) {
        // A null id has no message item to look up, so this returns early. An id with no item, or
        // an item that is not a BaseBubbleData, is also left unchanged.
        if (internalMessageId == null) return
        
        val messageItem = repo.getMessageSectionItem(internalMessageId)
        (messageItem?.chatCollectionData as? BaseBubbleData)?.bottomContainerData = null
    }
    
    /**
     * Hides interactive child options from a chat message.
     * This method sets the interactive child options visibility to false.
     * 
     * @param internalMessageId The internal message ID of the chat message
     */
    fun hideInteractiveChildOptions(internalMessageId: String?) {
        // The options are hidden only on ZiaBaseChatBubbleData items that already have interactive
        // child options. Other items are left unchanged.
        if (internalMessageId == null) return
        
        val messageItem = repo.getMessageSectionItem(internalMessageId)
        (messageItem?.chatCollectionData as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility = false
    }
    
    /**
     * Collects all chat items from day sections and formats them for display.
     * 
     * This method processes all day sections, adds section headers when configured,
     * and sets the necessary flags for lastMessageInCollection and lastMessageInWindow
     * to handle proper UI rendering of chat bubbles.
     * 
     * @return ArrayList of UniversalRvData containing all chat items ready for display
     */
    fun collectChatItems(): ArrayList<UniversalRvData> {
        val data = ArrayList<UniversalRvData>()
        
        // Each day's header goes before that day's items, and each item's snippets go right after
        // it, so the list order is header, item, its snippets, next item.
        repo.chatDataStore.getDaySections().forEachIndexed { index, daySection ->
            // Add section header if configured
            if (ChatSdkSettings.chatWindowConfig
                    ?.shouldDisplayDaySectionHeader != false
            )
                data.add(
                    ChatSectionHeaderData(
                        ChatDateFormatUtils.formatDateLabel(daySection.timestamp),
                        index == 0
                    )
                )

            // Add all items and their snippets for this day
            daySection.items.forEach { dataItem ->
                data.add(dataItem.chatCollectionData)
                dataItem.snippets?.let { data.addAll(it) }
            }
        }

        // Process collection data to set proper flags for UI rendering
        data.forEachIndexed { index, block ->
            if (block is BaseBubbleData) {
                // Set lastMessageInCollection flag: false only when the next bubble has the same owner
                run {
                    (getListItemOrNull(index + 1, data) as? BaseBubbleData)?.let { next ->
                        !(next.owner == block.owner && index != data.size - 1)
                    } ?: true
                }.let { block.lastMessageInCollection = it }
                
                // Set lastMessageInWindow flag
                block.lastMessageInWindow = index == data.size - 1
            }
        }

        return data
    }
    
    /**
     * Processes journey messages by decoding them and updating dynamic node content.
     * 
     * This method handles two types of journey messages:
     * 1. InteractiveJourneyMessageResponse - processes decoded content and tracks events
     * 2. DataMessageResponse - updates dynamic node content with builder data
     * 
     * @param message The MessageBody containing the journey message content
     * @param nodeContentPair Pair of message ID and previous DynamicNodeContent for tracking
     */
    fun handleJourneyMessage(
        message: MessageBody,
        nodeContentPair: Pair<String, DynamicNodeContent>?
    ) {
        val responseData = message.content?.data
        // Any other response type, or a null content or data, falls through and nothing is tracked
        // or updated.
        when(responseData) {
            is InteractiveJourneyMessageResponse -> {
                val updatedNodeContent = responseData.dynamicNodeContent
                ChatEventTracker.uploadTable("one_support_events", ChatEventTracker.createOneSupportEventsTable().apply {
                    eventName = "JOURNEY_MESSAGE_DECODED"
                    messageId = message.messageId
                    internalMessageId = message.internalMessageId
                    pageId = updatedNodeContent?.pageId
                    journeyId = updatedNodeContent?.journeyId
                    journeyVariableId = updatedNodeContent?.journeyVariableId
                    // The previous fields are null when no earlier node pair is given, such as for
                    // the first journey message.
                    previousPageId = nodeContentPair?.second?.pageId
                    previousJourneyVariableId = nodeContentPair?.second?.journeyVariableId
                    previousInternalMessageId = nodeContentPair?.first
                    // Falls back to the SDK's current session id, then to an empty string, so the
                    // tracked row always has a session id.
                    chatSessionId = message.chatSessionId ?: ChatSdkState.chatCoreData?.sessionId ?: ""
                })
                // Without an internal id there is no item to update, but the decode event has
                // already been tracked.
                message.internalMessageId?.let { repo.updateDynamicNodeContent(it, updatedNodeContent) }
            }
            
            is DataMessageResponse -> {
                val builderData = responseData.builderData
                message.internalMessageId?.let {
                    // The first two constructor arguments are passed as null, so builder data
                    // supplies only the journey, journey variable and page ids. A null builderData
                    // gives content with all ids null.
                    val updatedNodeContent = DynamicNodeContent(
                        null,
                        null,
                        builderData?.journeyId,
                        builderData?.journeyVariableId,
                        builderData?.pageId
                    )
                    repo.updateDynamicNodeContent(it, updatedNodeContent)
                }
            }
        }
    }
    
}
