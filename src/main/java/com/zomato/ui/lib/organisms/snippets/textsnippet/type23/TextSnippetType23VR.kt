package com.zomato.ui.lib.organisms.snippets.textsnippet.type23

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds TextSnippetType23View rows (a title over a group of radio buttons) for a RecyclerView;
 * the selection is kept in the bound data, so the renderer takes no listener.
 */
class TextSnippetType23VR : SnippetRenderer<TextSnippetType23Data>(TextSnippetType23Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType23Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return TextSnippetType23View(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
