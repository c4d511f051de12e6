/*
 * Creates list rows for MultilineTextSnippetDataType3 items, with a column span that defaults to
 * 1. Each holder wraps a new MultilineTextSnippetType3 built from the parent's context, and every
 * row shares the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultilineTextSnippetType3ViewRenderer(columnSpan: Int = 1, val interaction: MultilineTextSnippetType3.Interaction) : SnippetRenderer<MultilineTextSnippetDataType3>(
    MultilineTextSnippetDataType3::class.java,columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType3> {
        val multilineTextSnippetType3 =  MultilineTextSnippetType3(parent.context, interaction = interaction)
        // The view is DataBindable, so it fills both constructor arguments.
        return DataViewHolder(multilineTextSnippetType3,multilineTextSnippetType3)
    }

}
