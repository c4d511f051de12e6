/*
 * Pushes a new item list into a UniversalAdapter by diffing it against the adapter's current items
 * with UniversalRvDiffCallback.
 */
package com.calvizo.calvizoCommonsKit.utils.crystal

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class UniversalRvUpdater(val items : List<UniversalRvData>): AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        // Both lists are copied for the callback, so the diff works on snapshots taken at this
        // call.
        adapter.dispatchDiff(
            items,
            UniversalRvDiffCallback(
                adapter.items.toMutableList(),
                items.toMutableList()
            )
        )
    }
}
