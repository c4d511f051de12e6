/*
 * Applies a properties update to a SeparatorV2 snippet, copying the update's bottomRadius only
 * when the separator's height and spacing agree; other update types go to the base
 * SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class SeparatorV2SnippetDataUpdater : SnippetDataUpdater<SeparatorV2Data> {
    override fun update(
        currentData: SeparatorV2Data,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? = (
        (updaterData as? UpdateSnippetPropertiesData)?.run {
            // apply always returns currentData, so any UpdateSnippetPropertiesData yields a
            // ReplacePayload even when the radius is left unchanged.
            currentData.apply {
                // Both sides are compared after toInt, and two nulls also count as equal, so a
                // separator with neither value set still takes the radius.
                if (height?.toInt() == spacing?.toInt()) {
                    bottomRadius = this@run.bottomRadius
                }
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
