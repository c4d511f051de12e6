package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 29 data class with the list adapter, so each item of that class gets a type
 * 29 snippet view whose taps go to interactionProvider.
 */
class V3ImageTextViewRendererType29(
    val interactionProvider: ZV3ImageTextSnippetType29.InteractionListener? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType29>(V3ImageTextSnippetDataType29::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType29> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType29(parent.context, null, 0, interactionProvider)
        return DataViewHolder(view, view)
    }
}
