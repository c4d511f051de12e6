package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

interface ChatCollectionData : ChatWindowData, Comparable<ChatCollectionData> {
    val messageId: String
    val owner: OwnerData
    var timeData: TextData?
    var timestamp: Long
    var internalMessageId: String?
    var isLastMessageInCollection: Boolean?
    var isLastMessageInWindow: Boolean?
    var hasPrimaryUserRead: Boolean?

    // Copies the bookkeeping fields of an incoming message onto this one
    fun updateMessageBody(data: ChatCollectionData) {
        // The timestamp changes, so any position sorted by compareTo may need re-sorting
        // afterwards.
        timestamp = data.timestamp
        internalMessageId = data.internalMessageId
        // Only senderInfoId changes; the owner object itself is kept.
        owner.senderInfoId = data.owner.senderInfoId
    }

    /**
     * Ordering is by timestamp alone, so two messages with equal timestamps compare as 0 even when
     * their ids differ.
     */
    override fun compareTo(other: ChatCollectionData): Int = timestamp.compareTo(other.timestamp)

    /**
     * Shared rules of the chat's items.
     */
    object ChatCollectionUtils {

        /**
         * Orders two items by their timestamps alone, as [compareTo] does.
         */
        @JvmStatic
        fun compareByTimestamp(first: ChatCollectionData, second: ChatCollectionData): Int =
            first.timestamp.compareTo(second.timestamp)

        /**
         * Copies the bookkeeping fields of an incoming item onto [target] in place, as
         * [updateMessageBody] does: timestamp, internal message id and the owner's sender info id.
         */
        @JvmStatic
        fun copyMetadataFrom(target: ChatCollectionData, data: ChatCollectionData) {
            target.timestamp = data.timestamp
            target.internalMessageId = data.internalMessageId
            target.owner.senderInfoId = data.owner.senderInfoId
        }
    }

    interface ChatCollectionListener {

        fun onBubbleUpdated(bubbleData: BaseBubbleData, updateLeftMargin: Float)

        fun onMessageIdSelected(messageId: String)

    }
}
