/*
 * Updates the selected flag of a vertical selectable snippet from a SnippetSelectionChangePayload
 * and returns the snippet as a replacement; other payloads use the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.models.SnippetSelectionChangePayload
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class VerticalSelectableSnippetType2DataUpdater : SnippetDataUpdater<VerticalImageTextSelectableSnippetDataType2> {

    override fun update(
        oldData: VerticalImageTextSelectableSnippetDataType2,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {

        var finalData: VerticalImageTextSelectableSnippetDataType2? = null

        when (payload) {
            is SnippetSelectionChangePayload -> {
                // The payload id is compared with the whole identificationData object. The flag
                // becomes true only for a SELECTED change aimed at this snippet. Any other
                // selection payload clears it, including one that selects a different snippet, so
                // sending one payload to every snippet leaves at most the matching one selected.
                oldData.isSelected =
                    payload.id == oldData.identificationData &&
                            payload.selectionChangeType == SnippetSelectionChangePayload.SelectionChangeType.SELECTED
                finalData = oldData
            }
        }

        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }
}
