package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1

/**
 * Renders ZAnimatedSnippetDataType1 items; viewType defaults to 1 and is forwarded to
 * SnippetRenderer.
 */
class AnimatedSnippetViewRendererType1(viewType: Int = 1) : SnippetRenderer<ZAnimatedSnippetDataType1>(
    ZAnimatedSnippetDataType1::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZAnimatedSnippetDataType1> {
        val view = ZAnimatedSnippetType1(parent.context)
        // The view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
