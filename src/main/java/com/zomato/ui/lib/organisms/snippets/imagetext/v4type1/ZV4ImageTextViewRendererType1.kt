/*
 * Builds recycler view holders for V4ImageTextSnippetDataType1 items: each
 * ZV4ImageTextSnippetType1VH gets the parent's context and the renderer's interaction listener,
 * and is passed as both DataViewHolder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextViewRendererType1(
    clickType: Int = 1,
    val interactionListener: ZV4ImageTextSnippetType1VH.Interaction? = null
) : SnippetRenderer<V4ImageTextSnippetDataType1>(
    V4ImageTextSnippetDataType1::class.java,
    clickType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType1> {
        with(ZV4ImageTextSnippetType1VH(parent.context, null, 0, interactionListener)) {
            return DataViewHolder(this, this)
        }
    }
}
