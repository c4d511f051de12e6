/*
 * Changes the list of a universal adapter under a tab snippet chosen by tabId. updateAdapter
 * removes countOfItemsToRemove items right after that tab, inserts itemsToBeAdded there and can
 * move the tab's selection. A tab at index 3 with a count of 2 loses items 4 and 5, and the new
 * items start at 4. A null tabId or a tab that is not found leaves the adapter unchanged.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.helpers.getItemSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.PaymentOptionCallbacks
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import java.io.Serializable

data class UpdateTabItemChildDataProvider(
    val itemsToBeAdded: List<UniversalRvData>?,
    val tabId: String?,
    val countOfItemsToRemove: Int,
    val selectedTabItemPosition: Int?
) : Serializable, PaymentOptionCallbacks {
    override fun updateAdapter(adapter: UniversalAdapter) {
        val index = if (tabId != null) {
            adapter.items.indexOfFirst { (it as? BaseTabSnippet)?.tabConfig?.id == tabId }
        } else {
            -1
        }
        if (index != -1) {
            val startingIndex = index + 1
            adapter.removeItems(
                startingIndex,
                countOfItemsToRemove)

            itemsToBeAdded?.let {
                adapter.addItems(startingIndex, it)
                }

            if (selectedTabItemPosition != null) {
                val tabContainer = adapter.getItemAt (index) as? BaseTabSnippet
                val tabItems = tabContainer
                    ?.items
                // Clears only the first selected tab item before marking the item at
                // selectedTabItemPosition.
                tabItems
                    ?.find { true == it?.isSelected }
                    ?.isSelected = false
                val selectedItem = getItemSafely(selectedTabItemPosition, tabItems)
                selectedItem?.isSelected = true

                //notify the change because this snippet has changed for tab selection
                adapter.notifyItemChanged(index, BaseTabSnippetView.DefaultListener)
            }
        }
    }
}
