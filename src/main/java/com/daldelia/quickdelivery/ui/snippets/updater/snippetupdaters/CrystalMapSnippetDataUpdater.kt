/*
 * Updates a map snippet. A RemoveTooltipData aimed at this snippet hides its footer and records
 * the tooltip's container id in preferences, and an UpdateMapMotionProgress payload is always
 * forwarded as a replace. Anything else, including a tooltip removal for another snippet, goes to
 * the default SnippetDataUpdater handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalMapSnippetDataUpdater : SnippetDataUpdater<CrystalMapSnippetData> {
    override fun update(
        currentData: CrystalMapSnippetData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? {
        val updatedData = updaterData.let { pl ->
            when (pl) {
                is RemoveTooltipData -> {
                    // Matching is on snippetId alone; containerId is only stored, never compared.
                    if (currentData.identificationData?.id == pl.snippetId?.id) {
                        // Persist the container id so the container gets removed later
                        pl.containerId?.id?.let { containerId ->
                            val set = PreferencesManager.getStringSet("container_ids_to_be_removed", null) as? HashSet<String> ?: HashSet()
                            // The stored value is cast to HashSet<String>. When it is absent or
                            // not a HashSet, the write starts from an empty set. Adding an id that
                            // is already present leaves the set unchanged.
                            set.add(containerId)
                            PreferencesManager.putStringSet("container_ids_to_be_removed", set)
                        }
                        // The footer is hidden even when containerId or its id is null and nothing
                        // was stored.
                        currentData.showFooter = false
                        currentData
                    } else {
                        null
                    }
                }
                is UpdateMapMotionProgress -> {
                    // No id check is made here, so every map snippet this updater handles receives
                    // the motion progress payload unchanged.
                    pl
                }
                else -> null
            }
        }

        return when {
            updatedData != null -> ItemUpdaterHelper.UpdatePayload.ReplacePayload(updatedData)
            else -> super.update(
                currentData,
                layoutDetails,
                updaterData,
                updaterCallback,
            )
        }
    }
}
