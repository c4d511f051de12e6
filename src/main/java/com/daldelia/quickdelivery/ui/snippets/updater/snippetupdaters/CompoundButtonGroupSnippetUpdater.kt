/*
 * Prunes children from a compound button group snippet when a RemoveCompoundButtonGroupItemData
 * update names this group, and hands every other update to the default SnippetDataUpdater
 * behaviour. After pruning it keeps one item checked, reports the group through updaterCallback
 * and asks for a full replace of this item.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCompoundButtonGroupItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CompoundButtonGroupSnippetUpdater : SnippetDataUpdater<CompoundButtonGroupSnippetDataType> {
    override fun update(
        currentData: CompoundButtonGroupSnippetDataType,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? =
        when {
            updaterData is RemoveCompoundButtonGroupItemData -> {
                // Pruning runs only when parentId equals this group's id and childIds is non-null.
                // Example: items A (checked), B and C with childIds [A] leave B and C with none
                // checked, so B becomes checked. If items is null, nothing is filtered or
                // selected.
                updaterData.childIds?.takeIf { updaterData.parentId == currentData.identificationData?.id }?.let { ids ->
                    currentData.items = currentData.items?.filterNot { item -> ids.any { it == item.identificationData?.id } }?.toMutableList()
                    // Keep one item selected when the removal left none checked
                    val isNoneSelected = currentData.items?.none { it.isChecked == true } ?: return@let
                    if (isNoneSelected) {
                        // An empty list also counts as none selected, so the first item is fetched
                        // through getItemOrNull rather than by direct indexing.
                        CommonUtils.getItemOrNull(0, currentData.items)?.isChecked = true
                    }
                }

                // Reached for every removal payload, matched or not, so the callback and the
                // replace payload fire even when nothing was removed.
                updaterCallback.invoke(listOf(ActionItemData(actionData = currentData)))
                ItemUpdaterHelper.UpdatePayload.ReplacePayload(currentData)
            }
            else -> super.update(
                currentData,
                layoutDetails,
                updaterData,
                updaterCallback,
            )
        }
}
