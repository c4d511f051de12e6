/*
 * Connects MultilineTextSnippetType9 to the recycler renderer framework for
 * MultilineTextSnippetDataType9 items, spanning columnSpan columns (default 1). Each created
 * holder wraps a new snippet view that shares the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultilineTextSnippetType9ViewRenderer(
    val interaction: MultilineTextSnippetType9.MultilineTextSnippetInteraction,
    columnSpan: Int = 1,
) : SnippetRenderer<MultilineTextSnippetDataType9>(MultilineTextSnippetDataType9::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType9> {
        val view = MultilineTextSnippetType9(parent.context, interaction = interaction)

        // The snippet is passed for both arguments because it is the item view and also implements
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
