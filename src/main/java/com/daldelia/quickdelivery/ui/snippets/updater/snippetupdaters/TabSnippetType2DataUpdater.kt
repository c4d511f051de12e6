/*
 * Resolves a container-selection update for a type-2 tab snippet: when the update's id matches
 * this snippet, it finds the selected tab among itemList and emits a replace payload; otherwise
 * the base SnippetDataUpdater decides.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.IdentificationDataHolder

class TabSnippetType2DataUpdater : SnippetDataUpdater<TabSnippetType2Data> {
    override fun update(
        currentData: TabSnippetType2Data,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? =
        (
            updaterData as? ContainerSelectionUpdaterData
            )?.run {
            if (identificationData?.id == currentData.identificationData?.id) {
                // Each item's identification id is compared with the id of selectedSnippetId; a
                // miss (-1) or a null itemList gives a null position.
                val position = currentData.itemList?.indexOfFirst {
                    (it as? IdentificationDataHolder)?.identificationData?.id == this.selectedSnippetId?.id
                }?.takeIf {
                    it != -1
                }
                // copy is called on the ContainerSelectionUpdaterData receiver, so the payload is
                // a copy of the update carrying the found position, and currentData itself is left
                // untouched.
                copy(selectedPosition = position)
            } else {
                null
            }
        }?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            details,
            updaterData,
            updaterCallback
        )
}
