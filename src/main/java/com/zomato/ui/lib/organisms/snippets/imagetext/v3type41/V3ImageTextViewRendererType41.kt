/*
 * Builds view holders for V3ImageTextSnippetDataType41 items. The span count goes to the base
 * renderer, and the optional interaction listener goes into every new view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renderer for V3ImageTextSnippetDataType41
 */
class V3ImageTextViewRendererType41 constructor(
    val interactionListener: ImageTextInteraction? = null,
    spanCount: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType41>(V3ImageTextSnippetDataType41::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType41> {
        // Each call makes a fresh view from the parent's context, with a listener that may be
        // null. The same view is passed to DataViewHolder in both positions.
        val view = ZV3ImageTextSnippetType41(parent.context, interaction = interactionListener)
        return DataViewHolder(view, view)
    }
}
