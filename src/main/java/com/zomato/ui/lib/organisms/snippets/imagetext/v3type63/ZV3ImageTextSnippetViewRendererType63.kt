/*
 * Supplies a RecyclerView renderer for type-63 image-text snippets, turning each parent into a new
 * snippet view and passing the optional bottom-button listener through to it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextSnippetViewRendererType63(
    val interactor: ZV3ImageTextSnippetType63.BottomButtonClickListener? = null
) : SnippetRenderer<V3ImageTextSnippetDataType63>(V3ImageTextSnippetDataType63::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType63> {
        val type = ZV3ImageTextSnippetType63(parent.context, interaction = interactor)
        // The one ZV3ImageTextSnippetType63 instance is given as both DataViewHolder arguments.
        return DataViewHolder(type, type)
    }
}
