/*
 * Creates a PdpVariantSnippetView for each view holder the list asks for, passing the interaction
 * through so row taps reach it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PdpVariantSnippetRenderer(
    private val interaction: PdpItemInteraction?,
) : SnippetRenderer<PdpVariantSnippetData>(PdpVariantSnippetData::class.java) {

    override fun createViewHolder(
        parent: ViewGroup
    ) : DataViewHolder<PdpVariantSnippetData> {
        val itemView = PdpVariantSnippetView(parent.context, interaction = interaction)
        // The same view is passed as both the holder's item view and its data binder.
        return DataViewHolder(itemView, itemView)
    }

}
