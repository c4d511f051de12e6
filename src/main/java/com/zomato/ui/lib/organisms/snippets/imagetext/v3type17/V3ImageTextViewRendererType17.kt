package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 17 data class with the list adapter, so each item of that class gets a type
 * 17 snippet view.
 */
class V3ImageTextViewRendererType17(
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType17>(V3ImageTextSnippetDataType17::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType17> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType17(parent.context)
        return DataViewHolder(view, view)
    }
}
