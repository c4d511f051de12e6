/*
 * Creates the search bar rows for a RecyclerView adapter. Each view holder gets a new
 * SearchBarSnippetType1 that shares this renderer's tapListener, so every row reports its taps to
 * the same listener.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders SearchBarSnippetDataType1 rows as full-width search bars that report taps to
 * [tapListener].
 */
class SearchBarSnippetType1Renderer(
    val tapListener: SearchBarSnippetType1.TapListener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<SearchBarSnippetDataType1>(SearchBarSnippetDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SearchBarSnippetDataType1> {
        // The listener has to go in through the constructor, because the snippet wires up its
        // click listener in init.
        val snippet = SearchBarSnippetType1(parent.context, tapListener = tapListener).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The snippet implements DataBindable, so the one instance serves as both the view and the
        // binder.
        return DataViewHolder(snippet, snippet)
    }
}
