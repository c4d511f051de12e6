/*
 * Keeps one compound button's checked state in step with an UpdateSelectionActionData update. The
 * selected item checks itself, and a checked sibling whose id holds the prefix unchecks itself.
 * Any other payload, or a selection update that changes nothing here, falls through to the default
 * SnippetDataUpdater handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CompoundButtonSnippetUpdater : SnippetDataUpdater<CompoundButtonSnippetData> {
    override fun update(
        currentData: CompoundButtonSnippetData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? {
        val updatedData = updaterData.let { pl ->
            when (pl) {
                is UpdateSelectionActionData -> {
                    val prefixId = pl.prefixId
                    when {
                        // Ids are compared with ==, so if this item and selectedId both lack an
                        // id, they count as a match. An item that is already checked and selected
                        // matches neither branch and falls to the else.
                        currentData.identificationData?.id == pl.selectedId?.id &&
                            currentData.isChecked != true
                        -> {
                            currentData.isChecked = true
                            // The check branch yields the item itself, while the uncheck branch
                            // yields the action data; either one becomes the ReplacePayload below.
                            currentData
                        }
                        // Uncheck the previously selected sibling sharing the prefix
                        prefixId != null &&
                            currentData.identificationData?.id?.contains(prefixId) == true &&
                            !(
                                currentData.identificationData?.id == pl.selectedId?.id ||
                                    currentData.isChecked != true
                                ) ->
                        {
                            // The prefix test uses contains, so the prefix may sit anywhere in the
                            // id. Example: with prefix "size_" and selected "size_M", a checked
                            // "size_S" is unchecked here, while a checked "color_red" is left
                            // alone.
                            currentData.isChecked = false
                            pl
                        }
                        else -> null
                    }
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
