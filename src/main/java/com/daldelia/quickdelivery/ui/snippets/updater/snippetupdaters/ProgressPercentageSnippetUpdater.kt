/*
 * Applies progress bar updates to a progress percentage snippet. An UpdateProgressBarData is
 * stored as the snippet's progressData and also returned inside a ReplacePayload; any other
 * payload goes to the base SnippetDataUpdater.update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProgressBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ProgressPercentageSnippetUpdater : SnippetDataUpdater<ProgressPercentageSnippetData> {

    override fun update(
        currentData: ProgressPercentageSnippetData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? =
        when (updaterData) {
            is UpdateProgressBarData -> {
                // apply returns the non-null snippet, so the following let always runs for this
                // type, and its payload wraps updaterData rather than newData.
                currentData.apply { progressData = updaterData }
            }
            else -> null
        }?.let { newData ->
            UpdatePayload.ReplacePayload(updaterData)
        } ?: super.update(
            currentData,
            details,
            updaterData,
            updaterCallback
        )
}
