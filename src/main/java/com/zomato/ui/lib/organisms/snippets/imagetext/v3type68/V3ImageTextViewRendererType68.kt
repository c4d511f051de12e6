package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 68 data class with the list adapter, so each item of that class gets a type
 * 68 snippet view.
 */
class V3ImageTextViewRendererType68(
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType68>(V3ImageTextSnippetDataType68::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType68> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType68(parent.context)
        return DataViewHolder(view, view)
    }
}
