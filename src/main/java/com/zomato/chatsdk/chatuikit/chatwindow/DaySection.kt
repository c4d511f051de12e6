/*
 * Groups message items under one timestamp, looks them up by either message id and orders sections
 * by timestamp.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import java.util.concurrent.TimeUnit

class DaySection(val timestamp: Long) : Comparable<DaySection> {
    val items = ArrayList<MessageSectionItem>()
    /**
     * One day is 86,400,000 ms, which fits in an Int.
     */
    val dayLengthMillis = TimeUnit.DAYS.toMillis(1).toInt()

    fun addItem(chatData: MessageSectionItem) {
        items.add(chatData)
    }

    /**
     * Linear scan that returns the first match, or null if none matches.
     */
    fun findByMessageId(messageId: String): MessageSectionItem? {
        for (item in items)
            if (item.chatCollectionData.messageId == messageId)
                return item
        return null
    }

    /**
     * Only the timestamp is compared, so two sections with equal timestamps are treated as equal
     * in order, whatever their items.
     */
    override fun compareTo(other: DaySection): Int = timestamp.compareTo(other.timestamp)

    fun findByInternalMessageId(internalMessageId: String): MessageSectionItem? {
        for (item in items)
            if (item.chatCollectionData.internalMessageId == internalMessageId)
                return item
        return null
    }
}
