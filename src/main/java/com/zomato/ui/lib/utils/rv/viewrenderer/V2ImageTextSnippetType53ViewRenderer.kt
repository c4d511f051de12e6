/*
 * Creates grid cells for V2ImageTextSnippetDataType53, with columnSpan passed on to GridRenderer.
 * Each cell is a ZV2ImageTextSnippetType53 carrying the given interaction, wrapped in an
 * AttachmentRenderer holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53

class V2ImageTextSnippetType53ViewRenderer(
    val interaction: ZV2ImageTextSnippetType53.SnippetInteraction,
    columnSpan: Int = 1
) :
    GridRenderer<V2ImageTextSnippetDataType53>(V2ImageTextSnippetDataType53::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<V2ImageTextSnippetDataType53> {
        // The interaction goes to the view at construction, so every cell from this renderer
        // shares the one listener.
        return AttachmentRenderer(ZV2ImageTextSnippetType53(parent.context,
            interaction = interaction), 2)
    }

    /**
     * Adds no work of its own and binds through GridRenderer.
     */
    override fun bind(item: V2ImageTextSnippetDataType53, holder: AbstractDataViewHolder<V2ImageTextSnippetDataType53>?) {
        super.bind(item, holder)
    }
}
