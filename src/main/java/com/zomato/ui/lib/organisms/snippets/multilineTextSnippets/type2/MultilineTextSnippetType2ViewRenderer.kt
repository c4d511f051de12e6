/*
 * Builds list rows for MultilineTextSnippetDataType2 items. The renderer is registered for that
 * data class, with a column span that defaults to 1. Each row it creates is a
 * MultiLineTextSnippetType2 view wired to the interaction passed in at construction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultilineTextSnippetType2ViewRenderer(
    val interaction: MultiLineTextSnippetType2.MultiLineTextInteraction,
    columnSpan: Int = 1
) : SnippetRenderer<MultilineTextSnippetDataType2>(MultilineTextSnippetDataType2::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType2> {
        val multiLineTextSnippetType2 =
            MultiLineTextSnippetType2(parent.context, interaction = interaction)
        // The row fills the parent's width and takes its height from its content, so it grows with
        // its text.
        multiLineTextSnippetType2.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(multiLineTextSnippetType2, multiLineTextSnippetType2)
    }
}
