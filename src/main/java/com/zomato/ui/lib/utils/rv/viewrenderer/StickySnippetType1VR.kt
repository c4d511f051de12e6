package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.RewardsStickyHeaderSnippet

/**
 * The constructor interaction is not kept; every header is built with a null interaction, so it
 * receives no callbacks from here.
 */
class StickySnippetType1VR(
    interaction: StickySnippetType1Interaction? = null
) : SnippetRenderer<StickySnippetType1Data>(StickySnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<StickySnippetType1Data> {
        // interaction is always null here, whatever was passed to the renderer.
        val itemView = RewardsStickyHeaderSnippet(parent.context, interaction = null)
        return DataViewHolder(itemView, itemView)
    }
}
