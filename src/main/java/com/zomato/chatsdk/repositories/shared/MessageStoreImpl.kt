/*
 * Keeps chat messages in memory as a date-ordered list of day sections, plus a map of dynamic node
 * content by internal message id. The insert methods look for the section whose day window holds
 * the message timestamp and return null on a duplicate messageId. When no section fits, they make
 * a new section starting at that day's start and insert it in date order. Lookups scan the
 * sections directly, and findNodeContent walks them from newest to oldest.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.DaySection
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import java.util.Date

/**
 * Stores chat messages grouped into day sections, together with dynamic node content
 * keyed by internal message id.
 */
class MessageStoreImpl(
    private val initialSections: MutableList<DaySection>? = null
) : ChatMessageRepository {

    /**
     * When initialSections is given, that very list is used, so the owner sees changes made here;
     * getAllViewModels also hands out this list.
     */
    val sections: MutableList<DaySection> = initialSections ?: mutableListOf()

    // Dynamic node content keyed by internal message id.
    private val contentByInternalId = mutableMapOf<String, DynamicNodeContent?>()

    /**
     * Scans the last section to the first and each section's items last to first. Returns the
     * first data or journey bubble whose internal id is not excluded, with its stored content,
     * which is null if none was set. Returns null when no bubble qualifies.
     */
    override fun findNodeContent(
        excludeInternalIds: List<String>?,
    ): Pair<String, DynamicNodeContent?>? {
        for (s in sections.indices.reversed()) {
            val items = sections[s].items
            for (i in items.indices.reversed()) {
                val ccd = items[i].chatCollectionData
                // Data message bubbles.
                (ccd as? DataMessageBubbleContent)?.internalMessageId?.let {
                    if (excludeInternalIds == null || !excludeInternalIds.contains(it)) {
                        return it to contentByInternalId[it]
                    }
                }
                // Journey bubbles.
                (ccd as? JourneyMessageBubbleData)?.internalMessageId?.let {
                    if (excludeInternalIds == null || !excludeInternalIds.contains(it)) {
                        return it to contentByInternalId[it]
                    }
                }
            }
        }
        return null
    }

    /**
     * Every section is searched, so a messageId present in several sections gets the internal id
     * in each.
     */
    override fun saveUserInput(messageId: String, internalMessageId: String) {
        sections.forEach { section ->
            section.findByMessageId(messageId)?.let { it.chatCollectionData.internalMessageId = internalMessageId }
        }
    }

    /**
     * In each section only the first item with the messageId is replaced, wrapped in a new
     * MessageSectionItem.
     */
    override fun setTextBubbleData(messageId: String, updatedContent: TextBubbleDataInterface) {
        sections.forEach { section ->
            val idx = section.items.indexOfFirst { it.chatCollectionData.messageId == messageId }
            if (idx != -1) {
                section.items[idx] = MessageSectionItem(chatCollectionData = updatedContent)
            }
        }
    }

    /**
     * Sections are searched in list order and the first match wins; getMessageSection runs the
     * same search.
     */
    override fun getMessageSectionItem(internalMessageId: String): MessageSectionItem? =
        sections.firstNotNullOfOrNull { it.findByInternalMessageId(internalMessageId) }

    override fun setDynamicNodeContent(internalMessageId: String, content: DynamicNodeContent?) {
        contentByInternalId[internalMessageId] = content
    }

    override fun getDynamicNodeContent(internalMessageId: String): DynamicNodeContent? =
        contentByInternalId[internalMessageId]

    // ── UI section lookup (searches existing in-memory sections) ─────────────────

    override fun getMessageSection(internalMessageId: String): MessageSectionItem? =
        sections.firstNotNullOfOrNull { it.findByInternalMessageId(internalMessageId) }

    /**
     * Only the first match is removed. Breaking right after the removal also keeps the loop from
     * going on after a section was taken out of the list it iterates.
     */
    override fun deleteMessage(messageId: String) {
        for (section in sections) {
            val item = section.findByMessageId(messageId) ?: continue
            val removed = section.items.remove(item)
            if (removed) {
                // If the section is now empty, remove it from the sections list too
                if (section.items.isEmpty()) {
                    sections.remove(section)
                }
                break
            }
        }
    }

    /**
     * Adds the item to the day section covering its timestamp, creating a new section if none
     * does. Returns null if the message is already present.
     */
    override fun toViewModel(messageSectionItem: MessageSectionItem): DaySection? {
        val item = messageSectionItem.chatCollectionData
        val ts = item.timestamp
        for (section in sections) {
            // The window is half-open: for a section at T, a message at exactly T +
            // dayLengthMillis falls outside and belongs to the next day.
            if (ts >= section.timestamp && ts < section.timestamp + section.dayLengthMillis) {
                if (section.findByMessageId(item.messageId) != null) return null
                section.addItem(messageSectionItem)
                return section
            }
        }
        val dayStart = ChatDateFormatUtils.startOfDayMillis(Date(ts))
        return DaySection(dayStart).also { newDay ->
            newDay.addItem(messageSectionItem)
            // New sections go before the first later section, so the list stays in date order.
            val at = sections.indexOfFirst { it.timestamp > dayStart }
            // With sections for day 1 and day 3, a day 2 message finds index 1 and is inserted
            // there; a day later than all is appended.
            if (at == -1) sections.add(newDay) else sections.add(at, newDay)
        }
    }

    /**
     * Like toViewModel, except that a message joining an existing section is appended and the
     * section's items are then sorted by their natural order.
     */
    override fun toSectionViewModel(messageSectionItem: MessageSectionItem): DaySection? {
        val item = messageSectionItem.chatCollectionData
        val ts = item.timestamp
        for (section in sections) {
            if (ts >= section.timestamp && ts < section.timestamp + section.dayLengthMillis) {
                if (section.findByMessageId(item.messageId) != null) {
                    return null
                }
                section.items.add(messageSectionItem)
                section.items.sort()
                section.items.indexOf(messageSectionItem)
                return section
            }
        }
        val dayStart = ChatDateFormatUtils.startOfDayMillis(Date(ts))
        return DaySection(dayStart).also { newDay ->
            newDay.addItem(messageSectionItem)
            val at = sections.indexOfFirst { it.timestamp > dayStart }
            if (at == -1) sections.add(newDay) else sections.add(at, newDay)
        }
    }

    override fun hasMessage(messageId: String): Boolean =
        sections.any { it.findByMessageId(messageId) != null }

    /** Returns the day sections. */
    override fun getAllViewModels(): List<DaySection> = sections
}
