/*
 * Builds view holders for V4ImageTextSnippetDataType15 items by creating one
 * ZV4ImageTextSnippetType15 per holder and handing it the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * viewType defaults to 1 when no value is passed.
 */
class V4ImageTextViewRendererType15(
    @JvmField val listener: V4ImageTextSnippetType15Listener? = null,
    viewType: Int = 1
) : SnippetRenderer<V4ImageTextSnippetDataType15>(V4ImageTextSnippetDataType15::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType15> {
        val view = ZV4ImageTextSnippetType15(parent.context, interaction = listener)
        // The same view object fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
