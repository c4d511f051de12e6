package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 60 data class with the list adapter, so each item of that class gets a type
 * 60 snippet view; columnSpan is the number of columns the grid lays the cards in.
 */
class V3ImageTextViewRendererType60(
    val interaction: ZV3ImageTextSnippetType60.Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ZV3ImageTextSnippetDataType60>(ZV3ImageTextSnippetDataType60::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType60> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType60(parent.context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}
