/*
 * Forwards list-diff callbacks to a RecyclerView adapter and shifts each position by a fixed
 * offset, so that changes in a sub-list land at the right place inside the larger adapter.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListUpdateCallback

class OffsetAdapterDataObserver(
    val adapter: RecyclerView.Adapter<*>,
    val offset: Int
) : ListUpdateCallback {
    override fun onInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(offset + positionStart, itemCount)
    }

    override fun onRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(offset + positionStart, itemCount)
    }

    override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(offset + positionStart, itemCount, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of a move are shifted: with offset 3, a move from 0 to 2 becomes 3 to 5. Item
        // counts in the other callbacks pass through unchanged.
        adapter.notifyItemMoved(offset + fromPosition, offset + toPosition)
    }
}
