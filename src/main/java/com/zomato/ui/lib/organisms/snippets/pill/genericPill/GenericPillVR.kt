package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Builds GenericPillView rows for a RecyclerView. The listener, which may be null, is passed to
 * every view this renderer creates and hears taps on the pill.
 */
class GenericPillVR(
    private val listener: GenericPillView.PillClickListener? = null
) : SnippetRenderer<GenericPillData>(GenericPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GenericPillData> {
        // The pill view is both the item view and the binder, so the same instance fills both
        // DataViewHolder arguments.
        return GenericPillView(parent.context, listener = listener).let {
            DataViewHolder(it, it)
        }
    }
}
