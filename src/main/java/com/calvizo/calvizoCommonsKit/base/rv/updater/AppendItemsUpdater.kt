/*
 * Appends a page of items to the adapter's list. A trailing load-more placeholder is removed
 * first, so new rows follow real content rather than the spinner.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class AppendItemsUpdater(val items: List<UniversalRvData>) : AdapterUpdater {

    override fun updateAdapter(adapter: UniversalAdapter) {
        // Drop the trailing load-more placeholder before appending
        val lastItem: UniversalRvData? = adapter.getItem(adapter.itemCount - 1)
        if (lastItem is UniversalLoadMoreRenderer.LoadMoreRendererData) adapter.removeItem(
            adapter.itemCount - 1
        )
        // The items go in at items.size, which is the end once any placeholder is gone. For
        // example, 10 rows plus a placeholder become 10 rows, and the new items fill from index
        // 10.
        adapter.addItems(adapter.items.size, items)
    }
}
