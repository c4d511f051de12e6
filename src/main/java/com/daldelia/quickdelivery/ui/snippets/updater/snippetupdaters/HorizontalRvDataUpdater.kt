/*
 * Updates a horizontal container in response to two rail events addressed by its identification
 * id. A product-rail event rebuilds the container's items in place from the products stored for
 * the selected pill and requests a scroll reset. A pill-rail event marks which pill is selected
 * and records the position to scroll to. Both branches mutate currentData and return it for a
 * ReplacePayload. Ids that don't match and other event types go to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.HorizontalPillRailUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.HorizontalProductRailUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.factory.SnippetTemplatizer
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class HorizontalRvDataUpdater : SnippetDataUpdater<BHorizontalContainerData> {

    override fun update(
        currentData: BHorizontalContainerData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        val updatedData =
            when (updaterData) {
                is HorizontalProductRailUpdaterData -> {
                    val currentId = currentData.identificationData?.id
                    if (currentId != updaterData.identificationData?.id) {
                        null
                    } else {
                        // The items list is cleared and refilled in place, so anything holding
                        // this list sees the new products; the selected pill id picks the entry
                        // from recommendationsProductMap.
                        val items = currentData.items as MutableList<UniversalRvData>
                        items.clear()
                        items.addAll(
                            SnippetTemplatizer.createRvDataList(updaterData.recommendationsProductMap?.get(updaterData.selectedPillId)),
                        )
                        // New items start from the beginning of the rail instead of keeping the
                        // old scroll offset.
                        currentData.scrollData.shouldResetScroll = true
                        currentData
                    }
                }

                is HorizontalPillRailUpdaterData -> {
                    // This stays 0 when no pill matches, so the rail then scrolls to the start.
                    var scrollPos = 0

                    val currentId = currentData.identificationData?.id
                    if (currentId != updaterData.identificationData?.id) {
                        null
                    } else {
                        currentData.items.forEachIndexed { index, itemData ->
                            val pillType2Data = itemData as? PillSnippetType2Data
                            val pillId = pillType2Data?.identificationData?.id

                            // Every pill is rewritten, so the previously selected pill is cleared.
                            // With pills at indexes 0 to 3 and the selected id at index 2, only
                            // index 2 is selected and scrollPos ends at 2. If several pills share
                            // the id, the last index wins.
                            val isSelected = pillId == updaterData.selectedPillId

                            if (isSelected) {
                                scrollPos = index
                            }

                            pillType2Data?.isSelected = isSelected
                        }
                        // The scroll target is stored on the data alongside the selection change,
                        // so both travel in the same replace.
                        currentData.scrollData.scrollToPos = scrollPos
                        currentData
                    }
                }

                else -> {
                    null
                }
            }
        return if (updatedData != null) ReplacePayload(updatedData) else super.update(
            currentData,
            layoutDetails,
            updaterData,
            updaterCallback,
        )
    }
}
