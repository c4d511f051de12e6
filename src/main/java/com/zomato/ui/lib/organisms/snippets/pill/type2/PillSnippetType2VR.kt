package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds PillSnippetType2 rows for a RecyclerView. The listener, which may be null, is passed to
 * every view this renderer creates and hears pill taps, input text changes and input focus.
 */
class PillSnippetType2VR(
    private val listener: PillSnippetType2.PillSnippetType2Listener? = null
) : SnippetRenderer<PillSnippetType2Data>(PillSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillSnippetType2Data> {
        // The snippet view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return PillSnippetType2(parent.context, listener = listener).let {
            DataViewHolder(it, it)
        }
    }
}
