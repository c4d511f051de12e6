package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders [MultiLineTextSnippetDataType6] items with a full-width [MultiLineTextSnippetType6].
 */
class MultiLineTextSnippetType6VR(
    columnSpan: Int = 1
) : SnippetRenderer<MultiLineTextSnippetDataType6>(MultiLineTextSnippetDataType6::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultiLineTextSnippetDataType6> {
        val itemView = MultiLineTextSnippetType6(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The snippet is both the item view and the data binder.
        return DataViewHolder(itemView, itemView)
    }
}
