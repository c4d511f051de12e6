/*
 * Handles two kinds of update for a type-3 tab snippet. A container selection whose id matches the
 * snippet sets its selectedPosition in place and returns the snippet. A sticky visible-percentage
 * update becomes an UpdateItemColor payload when the snippet has updateOnScroll set. Either result
 * is wrapped in a ReplacePayload, and everything else goes to the base SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.StickyVisiblePercentageUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3VR
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.IdentificationDataHolder

class TabSnippetType3DataUpdater : SnippetDataUpdater<TabSnippetType3Data> {
    override fun update(
        currentData: TabSnippetType3Data,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? =
        (
            (
                updaterData as? ContainerSelectionUpdaterData
                )?.run {
                if (identificationData?.id == currentData.identificationData?.id) {
                    // The position sent in the update wins; only when it is null is the index
                    // looked up in itemList, and a miss (-1) stores null, clearing the selection.
                    currentData.apply {
                        (
                            this@run.selectedPosition
                                ?: currentData.itemList?.indexOfFirst {
                                    (it as? IdentificationDataHolder)?.identificationData?.id == selectedSnippetId?.id
                                }?.takeIf {
                                    it != -1
                                }
                            ).let {
                            selectedPosition = it
                        }
                    }
                } else {
                    // A selection for another id yields null here, so the update goes on to the
                    // sticky check below and, failing that, to super.update.
                    null
                }
            } ?: (updaterData as? StickyVisiblePercentageUpdateData)?.let {
                if (currentData.updateOnScroll == true) {
                    // A null visiblePercentage produces no payload, so the update also falls back
                    // to super.update.
                    it.visiblePercentage?.let {
                        TabSnippetType3VR.TabPayload.UpdateItemColor(it)
                    }
                } else {
                    null
                }
            }
        )?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            details,
            updaterData,
            updaterCallback
        )
}
