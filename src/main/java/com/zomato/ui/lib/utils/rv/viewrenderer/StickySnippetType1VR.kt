/*
 * Supplies the renderer for StickySnippetType1Data, creating a RewardsStickyHeaderSnippet from the
 * parent's context for each holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.RewardsStickyHeaderSnippet

/**
 * Every header is built with the constructor's interaction.
 */
class StickySnippetType1VR(
    private val interaction: StickySnippetType1Interaction? = null
) : SnippetRenderer<StickySnippetType1Data>(StickySnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<StickySnippetType1Data> {
        // The interaction may be null and is passed through unchanged; the one view serves as both
        // holder arguments.
        val itemView = RewardsStickyHeaderSnippet(parent.context, interaction = interaction)
        return DataViewHolder(itemView, itemView)
    }
}
