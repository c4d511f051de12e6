/*
 * Routes updates for an image-and-text compound button snippet by payload type. A selection change
 * checks or unchecks it, a full data object with the same id replaces it, a text update copies the
 * subtitle in, and a background media update passes through. Each matching case yields the payload
 * itself for the ReplacePayload, and anything unmatched goes to the default SnippetDataUpdater
 * handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CompoundButtonTypeImageTextUpdater : SnippetDataUpdater<CompoundButtonDataTypeImageText> {
    override fun update(
        currentData: CompoundButtonDataTypeImageText,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? {
        val updatedData = updaterData.let { pl ->
            when (pl) {
                is UpdateSelectionActionData -> {
                    val prefixId = pl.prefixId
                    when {
                        // Like the sibling updaters, an item whose isChecked is null is treated
                        // as unchecked, so selection checks it.
                        currentData.identificationData?.id == pl.selectedId?.id &&
                            currentData.isChecked != true
                        -> {
                            currentData.isChecked = true
                            // Here the check branch hands back the action data rather than
                            // currentData, so the ReplacePayload carries the
                            // UpdateSelectionActionData.
                            pl
                        }
                        // Uncheck the previously selected sibling sharing the prefix
                        prefixId != null &&
                            currentData.identificationData?.id?.contains(prefixId) == true &&
                            !(
                                currentData.identificationData?.id == pl.selectedId?.id ||
                                    currentData.isChecked != true
                                ) ->
                        {
                            currentData.isChecked = false
                            pl
                        }
                        else -> null
                    }
                }
                is CompoundButtonDataTypeImageText -> {
                    // currentData is not modified; the incoming object is passed on whole as the
                    // replacement. Ids compare with ==, so a payload and an item that both lack an
                    // id also match.
                    if (pl.identificationData?.id == currentData.identificationData?.id) pl else null
                }
                is UpdateSnippetTextProperties -> {
                    if (pl.identificationData?.id == currentData.identificationData?.id) {
                        // Only subtitle1Data is written into the held data. The payload, not
                        // currentData, is returned, so whatever binds the ReplacePayload receives
                        // the text properties object.
                        currentData.subtitle1Data = pl.subtitle
                        pl
                    } else {
                        null
                    }
                }
                is UpdateBgMediaActionData -> {
                    // No field is copied here; only the id match decides whether the media payload
                    // is forwarded.
                    if (pl.identificationData?.id == currentData.identificationData?.id) pl else null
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
