/*
 * Turns changes to an offer's linked products into list-level payloads for a bundle preview
 * snippet. The update method compares the old and new offerLinkedProducts lists. Growth by one
 * becomes an AddItem payload and shrinkage by one becomes a RemoveItem payload. Any other size
 * change replaces the whole data, and an equal size yields nothing. The new list is stored on
 * currentData before returning, so the next comparison starts from it, and a null result goes to
 * the base SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferLinkedProductsUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVR
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ProductBundlePreviewUpdater : SnippetDataUpdater<ProductBundlePreviewData>{
    override fun update(
        currentData: ProductBundlePreviewData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {

        val updatedData = when (updaterData) {
            is OfferLinkedProductsUpdaterData ->{
                // Null lists count as empty, so a first list holding one item is treated as an
                // addition.
                val existingList = currentData.offerLinkedProducts.orEmpty()
                val updatedList = updaterData.offerLinkedProducts.orEmpty()
                val payloadToReturn =  when {
                    updatedList.size == existingList.size + 1 -> {
                        // The added item is taken from the tail of the new list, and the index
                        // passed is its last index, e.g. 3 for a 4-item list.
                        updaterData.offerLinkedProducts?.lastOrNull()?.let { addedItem ->
                            ProductBundlePreviewVR.ProductBundlePreviewPayload.AddItem(
                                addedItem,
                                updaterData.offerLinkedProducts?.lastIndex.intOrZero()
                            )
                        }
                    }
                    updatedList.size == existingList.size - 1 -> {
                        // Counting each item lets duplicates be told apart, e.g. old [A, B, A]
                        // against new [A, B] gives A=2 versus A=1, so index 2 is picked.
                        val previousMap = existingList.groupingBy { it }.eachCount()
                        val currentMap = updatedList.groupingBy { it }.eachCount()
                        // Without an explicit index, take the last position whose item count changed
                        val indexRemoved = (updaterData.lastItemRemovedIndex
                            ?: existingList.indexOfLast { item ->
                                !currentMap.containsKey(item) || previousMap[item] != currentMap[item]
                            }).takeIf { it > -1 }

                        // For old [A, B, C] and new [A, C], B is missing and C's count is
                        // unchanged, so index 1 is removed. A result of -1 gives no payload and
                        // falls to the base updater.
                        indexRemoved
                            ?.let { idx ->
                                    ProductBundlePreviewVR.ProductBundlePreviewPayload.RemoveItem(
                                        position = idx
                                    )
                            }
                    }
                    else -> {
                        // A size change of two or more replaces the whole data; an equal size
                        // returns null.
                        if (existingList.size != updatedList.size){
                            currentData
                        } else {
                            null
                        }
                    }
                }
                // The list is stored only after the comparison, because the old list is needed to
                // work out the payload.
                currentData.offerLinkedProducts = updaterData.offerLinkedProducts
                payloadToReturn
            }
            else -> {
                null
            }
        }

        // Whichever value was chosen above, add, remove or whole data, is wrapped in a
        // ReplacePayload; null defers to the base implementation.
        return updatedData?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            layoutDetails,
            updaterData,
            updaterCallback
        )
    }
}
