/*
 * Matches loader-button updates against a type 2 crystal snippet. An UpdateLoaderButtonData whose
 * non-null snippetId equals this snippet's id is wrapped, unchanged, in a replace payload. Every
 * other event, and any mismatch, is handed to the base SnippetDataUpdater's update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetDataType2DataUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        layoutConfig: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val crystalSnippetDataType2 = currentData as CrystalSnippetDataType2

        val updateLoaderButtonData = when (updaterData) {
            is UpdateLoaderButtonData -> {
                // Because of the explicit null check, an event with no snippetId never matches,
                // even when this snippet's id is also null.
                if (updaterData.snippetId != null && updaterData.snippetId == crystalSnippetDataType2.identificationData?.id) updaterData else null
            }

            else -> {
                null
            }
        }

        // The payload is the event, not the snippet, so the snippet's own fields stay as they
        // were.
        return updateLoaderButtonData?.let { ItemUpdaterHelper.UpdatePayload.ReplacePayload(it) } ?: super.update(
            crystalSnippetDataType2,
            layoutConfig,
            updaterData,
            updaterCallback
        )
    }
}
