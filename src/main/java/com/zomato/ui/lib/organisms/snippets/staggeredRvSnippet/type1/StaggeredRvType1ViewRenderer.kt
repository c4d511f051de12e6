/*
 * Renderer that creates view holders for StaggeredRvDataType1 items. Each holder wraps a new
 * StaggeredRvType1 that forwards item clicks to the renderer's interaction. Unlike the snackbar
 * renderer, it sets no layout params on the view.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class StaggeredRvType1ViewRenderer(private val interaction: StaggeredRvType1.Interaction? = null) : SnippetRenderer<StaggeredRvDataType1>(StaggeredRvDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<StaggeredRvDataType1> {
        val layout = StaggeredRvType1(parent.context, interaction = interaction)
        return DataViewHolder(layout, layout)
    }
}
