/*
 * Serializable chat message record that carries only the shared message fields: ids, owner, time
 * text and timestamp, plus nullable flags for last-in-collection, last-in-window and primary-user
 * read. Both overridden methods hand their work to ChatCollectionData's default implementations.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class DataMessageBubbleContent(
    override val messageId: String,
    override var internalMessageId: String? = null,
    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean? = null,
    override val journeyId: String? = null,
    override val journeyVariableId: String? = null,
    override val pageId: String? = null
) : BuilderContent(), ChatCollectionData, Serializable {
    /**
     * The qualified super names ChatCollectionData as the source, so ordering and the message
     * update below follow that interface's default logic unchanged.
     */
    override fun compareTo(data: ChatCollectionData): Int {
        return super<ChatCollectionData>.compareTo(data)
    }

    override fun updateMessageBody(data: ChatCollectionData) {
        super<ChatCollectionData>.updateMessageBody(data)
    }
}
