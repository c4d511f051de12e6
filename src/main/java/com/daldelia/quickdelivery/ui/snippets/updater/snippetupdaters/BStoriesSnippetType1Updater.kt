/*
 * Lets a stories snippet accept UpdateSnippetPropertiesData aimed at its own id by copying the
 * border onto its data, and defers everything else to the base scroll handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BStoriesSnippetType1Updater :
    SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val item = currentData as BStoriesSnippetType1Data
        val payloadToUpdate: UpdateSnippetPropertiesData? = when (updaterData) {
            is UpdateSnippetPropertiesData -> {
                // The border is overwritten even when the update's border is null. The
                // ReplacePayload carries the updater object, not the changed item.
                if (updaterData.hasSameSnippetId(item.identificationData)) {
                    item.border = updaterData.border
                    updaterData
                } else null
            }
            else -> null
        }
        return payloadToUpdate?.let { UpdatePayload.ReplacePayload(it) }
            ?: super.update(currentData, details, updaterData, updaterCallback)
    }
}
