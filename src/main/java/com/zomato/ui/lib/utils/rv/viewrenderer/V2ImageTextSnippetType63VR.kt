/*
 * Builds item views for V2ImageTextSnippetType63Data by wrapping a new ZV2ImageTextSnippetType63
 * in a DataViewHolder. colSpan is only handed to SnippetRenderer, and no sizing happens here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ZV2ImageTextSnippetType63

class V2ImageTextSnippetType63VR(
    val config: ZV2ImageTextSnippetType63.ClickListener? = null,
    colSpan :Int = 1
) : SnippetRenderer<V2ImageTextSnippetType63Data>(V2ImageTextSnippetType63Data::class.java, colSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType63Data> {
        // The optional ClickListener config, null by default, is passed unchanged as the snippet's
        // interaction.
        val snippet = ZV2ImageTextSnippetType63(context = parent.context, interaction = config)
        return DataViewHolder(snippet, snippet)
    }
}
