/*
 * Holds a system message for the chat list: its text, link and background colours plus the shared
 * collection metadata. Both ordering and in-place refresh are delegated to
 * ChatCollectionData.ChatCollectionUtils.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SystemMessageType1Data(
    val message: TextData,
    val linkColor: ColorData?,
    var backgroundColor: ColorData?,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var timeData: TextData? = null
) : ChatCollectionData {
    override fun compareTo(data: ChatCollectionData): Int =
        ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, data)

    /**
     * Passes this as the target of copyMetadataFrom; message and linkColor are val, so only the
     * var fields can change.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        ChatCollectionData.ChatCollectionUtils.copyMetadataFrom(this, data)
    }
}
