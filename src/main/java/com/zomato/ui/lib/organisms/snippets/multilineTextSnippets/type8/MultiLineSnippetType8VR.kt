/*
 * Supplies row views for MultilineTextSnippetDataType8 items, where each new view holder wraps a
 * fresh MultiLineTextSnippetType8 that binds the data itself.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * layoutConfig defaults to 1 and is passed to SnippetRenderer together with the data class token
 * that ties this renderer to its item type.
 */
class MultiLineSnippetType8VR(
    layoutConfig: Int = 1,
) : SnippetRenderer<MultilineTextSnippetDataType8>(MultilineTextSnippetDataType8::class.java, layoutConfig) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType8> {
        val ctx = parent.context
        val view = MultiLineTextSnippetType8(ctx)
        // Each row takes the parent's full width, and its height follows the card's content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
