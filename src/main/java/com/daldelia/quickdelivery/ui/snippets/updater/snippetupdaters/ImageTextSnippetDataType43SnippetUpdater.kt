/*
 * Updates the button of a type-43 image-text snippet from two kinds of update. A loader-button
 * update copies its background colour and disable flag. A gift-selection update picks a colour
 * token from whether the selection was modified. Neither branch checks an id, so each snippet of
 * this type that is offered one of these updates is edited and replaced. Other updates go to the
 * SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftSelectionData
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class ImageTextSnippetDataType43SnippetUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException for any other snippet type.
        val currentDataTyped = currentData as ImageTextSnippetDataType43

        val matchedData = when (updaterData) {
            is ButtonWithLoaderSnippetData -> {
                // The colour is copied even when it is null, which clears the snippet button's
                // background colour.
                currentDataTyped.button?.bgColor = updaterData.button?.bgColor
                // The disable flag is copied only when the update carries one, so a null keeps the
                // current state.
                updaterData.button?.isActionDisabled?.let { currentDataTyped.button?.isActionDisabled = it }
                currentDataTyped
            }
            is GiftSelectionData -> {
                val isModified = updaterData.isModified
                // The colour is chosen from the isModified flag alone; the rest of the gift
                // selection is not read.
                val colorData = if (isModified) ColorData(
                    "green", "700"
                ) else ColorData("grey", "400")
                currentDataTyped.button?.bgColor = colorData
                // The snippet is returned even when it has no button, so a replace payload is
                // still issued.
                currentDataTyped
            }
            else -> null
        }

        return if (matchedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(
                matchedData
            )
        } else super.update(
            currentDataTyped, details, updaterData, updaterCallback
        )
    }
}
