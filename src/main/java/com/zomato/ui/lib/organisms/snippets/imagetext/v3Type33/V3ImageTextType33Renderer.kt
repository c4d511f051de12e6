package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 33 data class with the list adapter, so each item of that class gets a type
 * 33 snippet view; spanCount is the number of columns the grid lays the cards in.
 */
class V3ImageTextType33Renderer(
    val interaction: ZV3ImageTextSnippetInteraction? = null,
    spanCount: Int = 1,
) : SnippetRenderer<ZV3ImageTextSnippetDataType33>(ZV3ImageTextSnippetDataType33::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType33> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType33(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
