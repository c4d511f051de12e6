package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o

/**
 * Relays range events from a nested list onto this adapter, shifting every position by offset so
 * they land where that list starts inside this adapter.
 */
class OffsetAdapterDataObserver(
    val adapter: RecyclerView.Adapter<*>,
    val offset: Int
) : o {
    override fun a(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(offset + positionStart, itemCount)
    }

    override fun b(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(offset + positionStart, itemCount)
    }

    override fun c(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(offset + positionStart, itemCount, payload)
    }

    override fun d(fromPosition: Int, toPosition: Int) {
        // Both ends of a move are shifted, since both are positions in the nested list.
        adapter.notifyItemMoved(offset + fromPosition, offset + toPosition)
    }
}
