/*
 * Adapts ScrollToTopSnippet to the SnippetRenderer list framework for ScrollToTopSnippetData
 * items. Every view holder it creates shares one listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ScrollToTopSnippetRenderer(
    private val interaction: ScrollToTopSnippet.ScrollToTopListener,
    columnSpan: Int = 1,
) : SnippetRenderer<ScrollToTopSnippetData>(ScrollToTopSnippetData::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ScrollToTopSnippetData> {
        // The snippet serves both as the holder's view and as its DataBindable.
        val snippet = ScrollToTopSnippet(ctx = parent.context, listener = interaction)
        return DataViewHolder(snippet, snippet)
    }
}
