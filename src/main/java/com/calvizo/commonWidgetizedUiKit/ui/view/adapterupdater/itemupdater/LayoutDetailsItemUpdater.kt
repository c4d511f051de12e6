/*
 * Walks every adapter row and passes it to ItemUpdaterHelper.updateItem, along with its index, the
 * layoutDetails entry at that index, and updatedData. The live list iterator is passed rather than
 * a copy, so any change the helper makes to the list while the walk runs must go through that
 * iterator. A failure on one row is logged and the loop moves on to the next row.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater

import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.adapterupdater.AdapterUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import timber.log.Timber

class LayoutDetailsItemUpdater(
    val updatedData: Any,
    val layoutConfigProvider: LayoutDetailsEditor? = null,
    val updaterCallback: (List<ActionItemData>?) -> Unit = {},
) : AdapterUpdater, com.zomato.ui.lib.data.interfaces.AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        val adapterItemsIterator = adapter.items.listIterator()
        while (adapterItemsIterator.hasNext()) {
            // nextIndex is read before next(), so index is the position of the item about to be
            // returned.
            val index = adapterItemsIterator.nextIndex()
            val item = adapterItemsIterator.next()
            try {
                val layoutDetails: CwLayoutDetails? =
                    layoutConfigProvider?.layoutDetails?.let { CommonUtils.getItemSafely(index, it) }
                ItemUpdaterHelper.updateItem(
                    adapter as CalvizoUniversalAdapter,
                    layoutConfigProvider,
                    adapterItemsIterator,
                    index,
                    item,
                    layoutDetails,
                    updatedData,
                    { @Suppress("UNCHECKED_CAST") updaterCallback(it as? List<ActionItemData>) },
                )
            } catch (e: Exception) {
                // The failure is logged as a new Throwable built from the message, and the loop
                // then goes on to the next row.
                val errorMessage: String = "Error while getting Layout details: ${e.message}"
                Timber.e(Throwable(errorMessage))
            }
        }
    }
}
