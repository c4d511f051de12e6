/*
 * Builds item views for V2ImageTextSnippetType64Data by wrapping a new ZV2ImageTextSnippetType64
 * in a DataViewHolder. colSpan goes only to SnippetRenderer, and the snippet's width is left as
 * the view sets it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ZV2ImageTextSnippetType64

class V2ImageTextSnippetType64VR(
    val config: V2ImageTextSnippetInteraction? = null,
    colSpan :Int = 1
) : SnippetRenderer<V2ImageTextSnippetType64Data>(V2ImageTextSnippetType64Data::class.java, colSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType64Data> {
        // The optional V2ImageTextSnippetInteraction config, null by default, reaches the snippet
        // unchanged; the same view fills both holder arguments.
        val snippet = ZV2ImageTextSnippetType64(context = parent.context, interaction = config)
        return DataViewHolder(snippet, snippet)
    }
}
