package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds TextSnippetType18 rows for a RecyclerView; the snippet has no callbacks, so the renderer
 * takes no listener.
 */
class TextSnippetType18VR : SnippetRenderer<TextSnippetType18Data>(TextSnippetType18Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType18Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return TextSnippetType18(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
