package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders MultilineTextSnippetType4Data rows as full-width MultilineTextSnippetType4 cards that
 * share the renderer's interaction.
 */
class MultilineTextSnippetType4Renderer(
    val interaction: MultilineTextSnippetType4.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<MultilineTextSnippetType4Data>(MultilineTextSnippetType4Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetType4Data> {
        val snippet = MultilineTextSnippetType4(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(snippet, snippet)
    }
}
