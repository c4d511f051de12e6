/*
 * Pairs chat data with optional rendered snippets and sorts by the chat data alone.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class MessageSectionItem(
    val chatCollectionData: ChatCollectionData,
    val snippets: List<UniversalRvData>? = null
) : Serializable, Comparable<MessageSectionItem> {
    /**
     * Snippets play no part, so items that differ only in snippets compare as equal.
     */
    override fun compareTo(other: MessageSectionItem) = this.chatCollectionData.compareTo(other.chatCollectionData)
}
