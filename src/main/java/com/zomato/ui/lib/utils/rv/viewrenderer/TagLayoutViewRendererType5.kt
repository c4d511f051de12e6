/*
 * Creates a view holder for each TagLayoutDataType5 row, building a ZTagLayout5 from the parent's
 * context with the renderer's optional click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

class TagLayoutViewRendererType5(
    val interaction: ZTagLayout5.ClickListener? = null
) : SnippetRenderer<TagLayoutDataType5>(TagLayoutDataType5::class.java) {
    /**
     * The declared return type fixes the holder to TagLayoutDataType5, and the same view fills
     * both of its arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType5> =
        ZTagLayout5(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
}
