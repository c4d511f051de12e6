/*
 * Holds a snippet message for a chat list with only the metadata that ChatCollectionData requires
 * and no body fields of its own. Ordering goes to the same helper that the separator type uses.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

data class SnippetMessageData(
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var timeData: TextData? = null,
) : ChatCollectionData {
    override fun compareTo(data: ChatCollectionData): Int {
        return ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, data)
    }

    /**
     * Body updates use the same helper as the separator type.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        ChatCollectionData.ChatCollectionUtils.copyMetadataFrom(this, data)
    }
}
