/*
 * Replaces a UniversalAdapter's items with the given list and notifies the adapter with the diff
 * computed by CartItemDiffCallback.
 */
package com.daldelia.quickdelivery.base.cart

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class CartItemsAdapterUpdater(val items: List<UniversalRvData>) : AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        // Copies are required because adapter.items is cleared below. The diff is computed before
        // the swap and dispatched after it, so the notifications match the adapter's new contents.
        val oldList = adapter.items.toMutableList()
        val newList = items.toMutableList()
        val result = DiffUtil.calculateDiff(CartItemDiffCallback(oldList, newList))
        adapter.items.apply {
            clear()
            addAll(items)
        }
        result.dispatchUpdatesTo(adapter)
    }
}
