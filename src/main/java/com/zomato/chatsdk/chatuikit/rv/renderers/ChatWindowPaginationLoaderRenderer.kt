/*
 * Creates ChatWindowPaginationLoaderSnippet view holders, all sharing the same optional
 * interaction, and leaves binding to SnippetRenderer.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.snippets.ChatWindowPaginationLoaderSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChatWindowPaginationLoaderRenderer(
    val interaction: ChatWindowPaginationLoaderSnippet.PaginationLoaderInteraction?
) : SnippetRenderer<ChatWindowPaginationLoaderData>(ChatWindowPaginationLoaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatWindowPaginationLoaderData> {
        // The interaction may be null and is passed to every snippet as is.
        val snippet = ChatWindowPaginationLoaderSnippet(parent.context, null, 0, interaction)
        return DataViewHolder(snippet, snippet)
    }
}
