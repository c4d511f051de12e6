package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Registers the type 75 data class with the list adapter, so each item of that class gets a type
 * 75 snippet view.
 */
class V3ImageTextViewRendererType75(
    columnSpan: Int = 1,
) : SnippetRenderer<V3ImageTextSnippetDataType75>(V3ImageTextSnippetDataType75::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType75> {
        // The same view is both the item view and the target that the bound data goes to.
        val view = ZV3ImageTextSnippetType75(parent.context)
        return DataViewHolder(view, view)
    }
}
