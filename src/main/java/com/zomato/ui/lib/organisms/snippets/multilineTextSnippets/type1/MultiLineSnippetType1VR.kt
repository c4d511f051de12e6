/*
 * Renderer that builds MultiLineTextSnippetType1 views for MultilineTextSnippetDataType1 items and
 * hands the column span to SnippetRenderer. Every view it creates gets the same optional
 * interaction, so all rows report clicks to one listener. Each view fills the parent's width and
 * wraps its content's height.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultiLineSnippetType1VR(
    private val interaction: MultiLineTextSnippetType1.MultiLineSnippetInteraction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<MultilineTextSnippetDataType1>(MultilineTextSnippetDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType1> {
        val itemView = MultiLineTextSnippetType1(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The snippet is passed twice because it is both the item view and the DataBindable for
        // this data type.
        return DataViewHolder(itemView, itemView)
    }
}
