package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1

/**
 * Renders AnimatedImageTextSnippetDataType1 items (the animated snippet type 1, here without an
 * interaction); viewType defaults to 1 and is forwarded to SnippetRenderer.
 */
class AnimatedSnippetViewRendererType1(viewType: Int = 1) : SnippetRenderer<AnimatedImageTextSnippetDataType1>(
    AnimatedImageTextSnippetDataType1::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AnimatedImageTextSnippetDataType1> {
        val view = ZAnimatedImageTextSnippetType1(parent.context)
        // The view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
