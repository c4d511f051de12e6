package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.DaySection
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface

/**
 * Repository interface for the messages shown in the chat window.
 */
interface ChatMessageRepository {
    /**
     * Finds dynamic node content for the given node ids and returns it paired with a string.
     */
    fun findNodeContent(nodeIds: List<String>?): Pair<String, DynamicNodeContent?>?
    
    /**
     * Saves user input associated with a specific message ID.
     */
    fun saveUserInput(id: String, text: String)
    
    /**
     * Sets the text content for a text bubble associated with a message ID.
     */
    fun setTextBubbleData(id: String, textObject: TextBubbleDataInterface)
    
    /**
     * Retrieves a message by its ID.
     */
    fun getMessageSectionItem(id: String): MessageSectionItem?
    
    /**
     * Retrieves dynamic node content associated with a message ID.
     */
    fun getDynamicNodeContent(id: String): DynamicNodeContent?
    
    /**
     * Retrieves a message by its ID.
     */
    fun getMessageSection(id: String): MessageSectionItem?

    fun toViewModel(messageId: MessageSectionItem): DaySection?

    fun toSectionViewModel(viewModel: MessageSectionItem): DaySection?
    
    /**
     * Deletes a message from the repository by its ID.
     */
    fun deleteMessage(id: String)
    
    /**
     * Checks if a message with the given ID exists in the repository.
     */
    fun hasMessage(id: String): Boolean
    
    /**
     * Retrieves all messages as a list of ViewModels.
     */
    fun getAllViewModels(): List<DaySection>

    /**
     * Sets the dynamic node content for a message ID.
     */
    fun setDynamicNodeContent(id: String, content: DynamicNodeContent?)
}
