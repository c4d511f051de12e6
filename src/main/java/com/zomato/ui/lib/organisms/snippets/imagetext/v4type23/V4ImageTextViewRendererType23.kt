/*
 * Lets a RecyclerView show V4ImageTextSnippetDataType23 items with ZV4ImageTextSnippetType23
 * views, handing each new view the same interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * columnSpan defaults to 1 and is passed straight to SnippetRenderer.
 */
class V4ImageTextViewRendererType23(val interaction: ZV4ImageTextSnippetType23.Interaction? = null, columnSpan: Int =
        1) :
        SnippetRenderer<V4ImageTextSnippetDataType23>(V4ImageTextSnippetDataType23::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType23> {
        val view = ZV4ImageTextSnippetType23(parent.context, interaction = interaction)
        // The snippet is passed twice because it is both the row's view and, as a DataBindable,
        // the object that receives each item.
        return DataViewHolder(view, view)
    }
}
