/*
 * Builds the view for CrystalSnippetDataType5 items in a recycler list. The class token ties the
 * renderer to that data type, and each view it creates receives the same shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalSnippetDataType5Renderer(
    val interaction: CrystalSnippetInteraction
) : SnippetRenderer<CrystalSnippetDataType5>(CrystalSnippetDataType5::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType5> {
        val snippet = CrystalSnippetType5(
            context = parent.context,
            interaction = interaction
        )
        // Fills the parent's width and takes its height from the content.
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The snippet serves as both the item view and its data binder.
        return DataViewHolder(snippet, snippet)
    }
}
