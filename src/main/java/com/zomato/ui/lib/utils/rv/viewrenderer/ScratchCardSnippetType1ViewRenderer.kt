/*
 * Builds holders for the type 1 scratch card snippet: a ScratchCardSnippetType1 is made with the
 * renderer's interaction and no layout params are set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1

class ScratchCardSnippetType1ViewRenderer(
    private val interaction: ScratchCardSnippetInteraction,
    viewType: Int = 1
) : SnippetRenderer<ScratchCardSnippetDataType1>(ScratchCardSnippetDataType1::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ScratchCardSnippetDataType1> {
        // The return inside let leaves createViewHolder directly, with the new view passed as both
        // arguments of the DataViewHolder.
        ScratchCardSnippetType1(parent.context, interaction = interaction).let {
            return DataViewHolder(it, it)
        }
    }
}
