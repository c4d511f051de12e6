/*
 * Reacts to updater events aimed at a crystal map snippet and turns them into a replace payload. A
 * RemoveTooltipData whose snippet id matches this snippet's id adds its container id to a
 * persisted string set, hides the footer and returns the changed snippet. An
 * UpdateMapMotionProgress is passed through as the payload itself, with no id check. Any other
 * event, or a tooltip removal for another snippet, yields null and falls through to the base
 * SnippetDataUpdater's update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalMapSnippetV2DataUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Unchecked cast: the caller must route only CrystalMapSnippetV2Data here, or this throws
        // ClassCastException.
        val crystalMapSnippetV2Data = currentData as CrystalMapSnippetV2Data

        val updateData = when (updaterData) {

            is RemoveTooltipData -> {
                // Both sides are nullable, so when this snippet has no id and the event has no
                // snippet id, null equals null and the branch still runs.
                if (crystalMapSnippetV2Data.identificationData?.id == updaterData.snippetId?.id) {
                    val containerId = updaterData.containerId?.id
                    if (containerId != null) {
                        // Stored set of container ids that are to be removed
                        val containerIdsToBeRemoved = PreferencesManager.getAppStoreManagers().getStringSet("container_ids_to_be_removed", null) as? HashSet<String>
                            ?: HashSet()
                        containerIdsToBeRemoved.add(containerId)
                        // The whole set is written back under the same key, so the added id is
                        // kept in preferences beyond this update.
                        PreferencesManager.getAppStoreManagers().putStringSet(
                            "container_ids_to_be_removed",
                            containerIdsToBeRemoved
                        )
                    }
                    // The footer is hidden on the same instance that is returned, so the replace
                    // payload carries the changed snippet.
                    crystalMapSnippetV2Data.showFooter = false
                    crystalMapSnippetV2Data
                } else {
                    null
                }
            }

            is UpdateMapMotionProgress -> {
                // The event object itself becomes the payload, and no field of the snippet is
                // changed here.
                updaterData
            }

            else -> null
        }

        // A non-null result is wrapped in ReplacePayload; null hands the cast snippet and the
        // original arguments to the base update.
        return updateData?.let { ItemUpdaterHelper.UpdatePayload.ReplacePayload(it) } ?: super.update(
            crystalMapSnippetV2Data,
            layoutDetails,
            updaterData,
            updaterCallback
        )
    }
}
