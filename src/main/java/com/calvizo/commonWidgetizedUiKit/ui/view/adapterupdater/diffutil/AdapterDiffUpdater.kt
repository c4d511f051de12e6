/*
 * Replaces a UniversalAdapter's rows with a fixed list, using DiffUtil with
 * UniversalRvDiffCallback so only changed rows are notified.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.helpers.UniversalRvDiffCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

/**
 * Replaces the adapter's items with [items], notifying only the rows that the diff finds changed.
 */
class AdapterDiffUpdater(val items: List<UniversalRvData>) : AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        // The old rows are copied first because the adapter's own list is cleared below, and the
        // diff must compare against what it held before.
        val oldList = adapter.items.toMutableList()
        val newList = items.toMutableList()

        val diffUtil = DiffUtil.calculateDiff(UniversalRvDiffCallback(oldList, newList))

        adapter.items.run {
            clear()
            addAll(items)
        }
        // Updates are dispatched after the swap so the notified positions match the data the
        // adapter now holds.
        diffUtil.dispatchUpdatesTo(adapter)
    }
}
