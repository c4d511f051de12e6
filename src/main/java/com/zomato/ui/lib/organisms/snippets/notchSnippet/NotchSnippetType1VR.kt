package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds NotchSnippetType1 rows (a small notch bar) for a RecyclerView; the notch has no
 * callbacks, so the renderer takes no listener.
 */
class NotchSnippetType1VR : SnippetRenderer<NotchSnippetType1Data>(NotchSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<NotchSnippetType1Data> {
        // The notch view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return NotchSnippetType1(parent.context).let {
            DataViewHolder(it, it)
        }
    }
}
