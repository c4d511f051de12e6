/*
 * Replaces the adapter's whole list with the given items, and clears the adapter instead when the
 * list is empty.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

/**
 * Open, so subclasses can override updateAdapter.
 */
open class ReplaceItemsUpdater(val items: List<UniversalRvData>) : AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        if (items.isEmpty()) adapter.clear() else adapter.setItems(items)
    }
}
