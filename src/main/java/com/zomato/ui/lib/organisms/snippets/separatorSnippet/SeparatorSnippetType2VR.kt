package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds SeparatorSnippetType2VH rows (a separator drawn as a zigzag or semicircle edge) for a
 * RecyclerView; a separator has no callbacks, so the renderer takes no listener.
 */
class SeparatorSnippetType2VR : SnippetRenderer<SeparatorSnippetDataType2>(SeparatorSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SeparatorSnippetDataType2> {
        // The separator view is both the item view and the binder, so the same instance fills
        // both DataViewHolder arguments.
        return SeparatorSnippetType2VH(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
