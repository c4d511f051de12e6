/*
 * Refreshes a horizontal product snippet when a notify-me event or a product-variant selection
 * concerns it. A notify-me event returns the unchanged snippet so that it is replaced and rebound.
 * A variant event swaps in the sibling variant's data, taken from the snippet's own variantList. A
 * null result from either branch, and any other event type, goes to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class HorizontalProductSnippetDataUpdater : SnippetDataUpdater<HorizontalProductSnippetData> {

    override fun update(
        currentData: HorizontalProductSnippetData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        val updateData =
            when (updaterData) {
                is NotifyMeUpdatedData -> {
                    // The snippet id is a string while the notified id is numeric, so a
                    // non-numeric snippet id becomes null before the comparison.
                    val productId = currentData.identificationData?.id

                    // Check if the notified product ID matches the snippet ID
                    if (updaterData.notifiedProductId == productId?.toIntOrNull()) {
                        currentData
                    } else {
                        null
                    }
                }

                is ProductVariantState -> {
                    // variantMap is keyed by group id and holds the variant chosen for this
                    // snippet's group.
                    val groupId = currentData.groupId
                    val selectedVariantData = groupId?.let {
                        updaterData.variantMap.get(it)
                    }
                    val snippetList = currentData.variantList

                    // Without a group, a chosen variant for it, or a list of variants, there is
                    // nothing to swap in, and the base updater takes over.
                    if (groupId == null || selectedVariantData == null || snippetList == null) {
                        null
                    } else {
                        // finding the horizontal product snippet data of the selected variant
                        val variantSnippetData = (snippetList).filterIsInstance<HorizontalProductSnippetData>()
                            .find { it.identificationData?.id == selectedVariantData.productId.toString() }

                        // Product ids are matched as strings, so productId 42 finds the entry
                        // whose id is "42". The copy carries the current variantList, so the new
                        // snippet can switch variants again. A failed lookup leaves null for the
                        // base updater.
                        variantSnippetData?.copy(
                            variantList = currentData.variantList
                        )
                    }
                }

                else -> {
                    null
                }
            }

        return if (updateData != null) {
            ReplacePayload(updateData)
        } else {
            super.update(currentData, layoutDetails, updaterData, updaterCallback)
        }
    }
}
