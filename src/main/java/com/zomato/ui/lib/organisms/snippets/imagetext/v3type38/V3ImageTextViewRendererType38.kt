/*
 * Plugs the type-38 snippet into a RecyclerView by creating one view per holder and passing along
 * the optional interaction listener and span size.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType38(
    private val clickListener: ZV3ImageTextSnippetType38.SnippetInteraction? = null,
    spanSize: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType38>(V3ImageTextSnippetDataType38::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType38> {
        val snippetType38 = ZV3ImageTextSnippetType38(parent.context, interaction = clickListener)
        // The snippet is passed twice because it serves both as the item view and as the
        // DataBindable that receives the data.
        return DataViewHolder(snippetType38, snippetType38)
    }
}
