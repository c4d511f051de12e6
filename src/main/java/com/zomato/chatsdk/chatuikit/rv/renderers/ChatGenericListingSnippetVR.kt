/*
 * Supplies view holders for generic listing snippets in a chat list. Each holder wraps a new
 * ChatGenericListingSnippet built with this renderer's callback, and binding is left to
 * SnippetRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ChatGenericListingSnippet
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChatGenericListingSnippetVR(
    val snippetConfig: ChatGenericListingSnippet.ListingSnippetCallback? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ChatGenericListingSnippetData>(ChatGenericListingSnippetData::class.java, columnSpan) {

    /**
     * Every snippet this renderer creates gets the same callback instance.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatGenericListingSnippetData> {
        val snippet = ChatGenericListingSnippet(parent.context, callback = snippetConfig)
        return DataViewHolder(snippet)
    }
}
