/*
 * Makes the view holders that show type 11 multiline text cards in a list; each holder gets a new
 * MultiLineTextSnippetType11 carrying this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders [MultilineTextSnippetDataType11] items with a [MultiLineTextSnippetType11], full width
 * and as tall as its content.
 */
class MultilineTextSnippetType11Renderer(
    val interaction: MultiLineTextSnippetType11.MultiLineTextSnippetType11Interaction?,
    columnSpan: Int = 1
) : SnippetRenderer<MultilineTextSnippetDataType11>(MultilineTextSnippetDataType11::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType11> {
        // Every card this renderer makes shares the one interaction it was built with, which may
        // be null.
        val snippet = MultiLineTextSnippetType11(parent.context, interaction = interaction)
        // The new card has no parent yet, so its size is set here: full width, height from
        // content.
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(snippet, snippet)
    }
}
