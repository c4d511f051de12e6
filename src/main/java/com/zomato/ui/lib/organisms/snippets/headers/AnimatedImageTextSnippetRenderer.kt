/*
 * Builds recycler view holders for AnimatedImageTextSnippetDataType1 items. Each holder wraps a
 * new ZAnimatedImageTextSnippetType1 made from the parent's context, and the renderer's
 * interaction is handed to it before the holder is returned.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AnimatedImageTextSnippetRenderer(val interaction: ZAnimatedImageTextSnippetType1.Interaction) :
    SnippetRenderer<AnimatedImageTextSnippetDataType1>(
        AnimatedImageTextSnippetDataType1::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AnimatedImageTextSnippetDataType1> {
        val type1 = ZAnimatedImageTextSnippetType1(parent.context)
        type1.interaction = interaction
        // The same snippet view is passed as both arguments of DataViewHolder.
        return DataViewHolder(type1, type1)
    }
}
