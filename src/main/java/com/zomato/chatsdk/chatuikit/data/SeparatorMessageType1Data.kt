/*
 * Holds one separator message for a chat list: its text, optional background and stroke colours,
 * the metadata that ChatCollectionData requires, and corner radii from CornerRadiusHolder.
 * Ordering and body updates are handed to the shared ChatCollectionData.ChatCollectionUtils
 * helpers, so the class keeps no logic of its own.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * backgroundColor is a var while strokeColor is a val, so only the background can be replaced
 * after construction.
 */
data class SeparatorMessageType1Data(
    val message: TextData,
    var backgroundColor: ColorData? = null,
    val strokeColor: ColorData? = null,

    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var timeData: TextData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null
) : ChatCollectionData, CornerRadiusHolder {
    override fun compareTo(data: ChatCollectionData): Int {
        return ChatCollectionData.ChatCollectionUtils.compareByTimestamp(this, data)
    }

    override fun updateMessageBody(data: ChatCollectionData) {
        ChatCollectionData.ChatCollectionUtils.copyMetadataFrom(this, data)
    }
}
