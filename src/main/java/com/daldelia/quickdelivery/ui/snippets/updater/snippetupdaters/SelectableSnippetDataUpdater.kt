/*
 * Applies snippet-state updates to selectable snippets, and falls back to the base
 * SnippetDataUpdater when nothing matches. update asks applySelectionUpdate for a result and wraps
 * any non-null one in a ReplacePayload. Subclasses can change the matching by overriding that
 * hook.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

open class SelectableSnippetDataUpdater<T : BaseSelectableSnippetData<*>> :
    SnippetDataUpdater<T> {
    override fun update(
        currentData: T,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? =
        (applySelectionUpdate(currentData, updaterData)?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        }) ?: super.update(
            currentData,
            details,
            updaterData,
            updaterCallback
        )

    /**
     * Matches only when the update's ids contain this snippet's id and isSelected is not true,
     * where null counts as unselected; a null ids list never matches. On a match currentData is
     * changed in place and the update object itself, not currentData, is returned.
     */
    open fun applySelectionUpdate(
        currentData: T,
        updaterData: Any?,
    ): Any? = (updaterData as? UpdateSnippetStateData)?.takeIf { data ->
        data.ids?.contains(currentData.identificationData?.id) == true &&
            currentData.isSelected != true
    }?.apply {
        currentData.apply {
            isSelectionEnabled = isEnabled
            selectionDisabledActions = disabledActions
        }
    }
}
