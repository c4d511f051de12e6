/*
 * Renders V2ImageTextSnippetDataType32 items as full-width ZV2ImageTextSnippetType32 views that
 * share one action listener. A payload that holds a fresh data object rebinds the view in place.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32

class V2ImageTextSnippetDataType32VR(
    val actionListener: ImageTextSnippetActionListener? = null
) : SnippetRenderer<V2ImageTextSnippetDataType32>(V2ImageTextSnippetDataType32::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType32> {
        val snippet = ZV2ImageTextSnippetType32(
            parent.context,
            null,
            0,
            actionListener
        ).also {
            // Width matches the parent and height wraps the content.
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(snippet, snippet)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType32,
        vh: DataViewHolder<V2ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first; then each payload that is a whole
        // V2ImageTextSnippetDataType32 is applied through setData, and any other payload type is
        // ignored here.
        super.bindPayloads(item, vh, payloads)
        payloads.forEach {
            when (it) {
                is V2ImageTextSnippetDataType32 -> {
                    val snippet = vh?.itemView as? ZV2ImageTextSnippetType32
                    // Nothing happens if the holder is null or its view is not a
                    // ZV2ImageTextSnippetType32.
                    snippet?.setData(it)
                }
            }
        }
    }
}
