package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds EmptySnippetType2 rows (an empty block that only takes space and a background) for a
 * RecyclerView; it has no callbacks, so the renderer takes no listener.
 */
class EmptySnippetType2VR : SnippetRenderer<EmptySnippetType2Data>(EmptySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<EmptySnippetType2Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return EmptySnippetType2(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
