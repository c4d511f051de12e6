/*
 * Connects MultilineTextSnippetDataType10 items to MultiLineTextSnippetType10 views. The data
 * class is passed to the base renderer, and each created view holder wraps a fresh view that
 * shares this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * columnSpan defaults to 1 and goes unchanged to SnippetRenderer.
 */
class MultilineTextSnippetType10Renderer(
    val interaction: MultiLineTextSnippetType10.MultiLineTextSnippetType10Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<MultilineTextSnippetDataType10>(MultilineTextSnippetDataType10::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType10> {
        val view = MultiLineTextSnippetType10(parent.context, interaction = interaction)
        // Width fills the parent and height wraps the content, since the number of text lines
        // varies.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view instance fills both constructor slots of DataViewHolder.
        return DataViewHolder<MultilineTextSnippetDataType10>(view, view)
    }
}
