/*
 * Provides the RecyclerView renderer for TextSnippetDataTypePill items. Every view holder gets a
 * new TextSnippetTypePill that shares this renderer's click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TypePillRenderer(
    private val clickListener: TextSnippetTypePill.TypePillClickListener?, columnSpan: Int = 1
) : SnippetRenderer<TextSnippetDataTypePill>(TextSnippetDataTypePill::class.java, columnSpan) {

    /**
     * The pill fills both DataViewHolder arguments because it is both the item view and the
     * DataBindable that receives this item type.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetDataTypePill> =
        TextSnippetTypePill(context = parent.context, clickListener = clickListener).let { DataViewHolder(it, it) }
}
