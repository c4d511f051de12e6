/*
 * Replaces everything after the item whose id equals targetId with the given items. The same range
 * is removed from both the layout details and the adapter so that the two stay in step. If no item
 * matches, both are emptied and the new items become the whole list.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

class ItemsAfterIdUpdater(
    val items: List<UniversalRvData>,
    val layoutModifier: LayoutDetailsEditor,
    val targetId: String?
) : AdapterUpdater {

    override fun updateAdapter(adapter: UniversalAdapter) {
        adapter.items.indexOfFirst { item ->
            (item as? IdentificationDataHolder)?.identificationData?.id == targetId
        }.takeIf { it != -1 }?.let {
            // keep everything up to the target item and drop what follows it
            val insertIndex = it + 1
            // Example: with 10 items and the target at index 3, the 6 items at 4..9 are removed. A
            // target at the last index removes nothing.
            if (insertIndex < adapter.itemCount) {
                val itemsAfterIndexCount = adapter.itemCount - insertIndex
                layoutModifier.removeItemsFromLayoutDetails(insertIndex, itemsAfterIndexCount)
                adapter.removeItems(insertIndex, adapter.itemCount - insertIndex)
            }
        } ?: run {
            layoutModifier.removeItemsFromLayoutDetails(0, adapter.itemCount)
            adapter.clear()
        }
        // After the removal, adapter.items.size is the end of the list, so the new items land
        // right after the target or fill the emptied list.
        adapter.addItems(adapter.items.size, items)
    }
}
