package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds TextSnippetType19 rows for a RecyclerView; the snippet has no callbacks, so the renderer
 * takes no listener.
 */
class TextSnippetType19VR : SnippetRenderer<TextSnippetType19Data>(TextSnippetType19Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType19Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return TextSnippetType19(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
