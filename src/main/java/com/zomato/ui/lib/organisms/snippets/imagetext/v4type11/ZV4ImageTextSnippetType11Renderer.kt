/*
 * Renderer that builds ZV4ImageTextSnippetType11 views for V4ImageTextSnippetType11Data items.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextSnippetType11Renderer(
    val interaction: V4ImageTextSnippetType11Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<V4ImageTextSnippetType11Data>(V4ImageTextSnippetType11Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType11Data> {
        // Every created view gets the renderer's interaction instance.
        val snippet = ZV4ImageTextSnippetType11(parent.context, interaction = interaction)
        // The snippet is both the holder's view and its bindable.
        return DataViewHolder(snippet, snippet)
    }

}
