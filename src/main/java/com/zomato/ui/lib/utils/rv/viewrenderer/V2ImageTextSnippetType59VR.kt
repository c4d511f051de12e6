/*
 * Builds item views for V2ImageTextSnippetDataType59 by wrapping a new ZV2ImageTextSnippetType59
 * in a DataViewHolder. No width is applied here, and colSpan only goes up to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetType59Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59

class V2ImageTextSnippetType59VR(
    val config: V2ImageTextSnippetType59Interaction? = null,
    colSpan :Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType59>(V2ImageTextSnippetDataType59::class.java, colSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType59> {
        // config defaults to null and reaches the snippet unchanged as its interactionListener;
        // the same view fills both holder arguments.
        val type59 = ZV2ImageTextSnippetType59(context = parent.context, interactionListener = config)
        return DataViewHolder(type59, type59)
    }
}
