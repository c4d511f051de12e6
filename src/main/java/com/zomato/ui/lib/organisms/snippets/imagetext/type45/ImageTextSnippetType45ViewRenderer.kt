/*
 * Renderer that registers ImageTextSnippetDataType45 and a column span with SnippetRenderer, and
 * builds each holder around a new ZImageTextSnippetType45 that shares one interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageTextSnippetType45ViewRenderer(val interaction : ZImageTextSnippetType45.Interaction, columnSpan : Int = 1) :
    SnippetRenderer<ImageTextSnippetDataType45>( ImageTextSnippetDataType45::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType45> {
        val context = parent.context
        val itemView = ZImageTextSnippetType45(context, interaction = interaction)
        // The same view is passed as both the item view and the binder that receives the data.
        return DataViewHolder<ImageTextSnippetDataType45>(itemView, itemView)
    }
}
