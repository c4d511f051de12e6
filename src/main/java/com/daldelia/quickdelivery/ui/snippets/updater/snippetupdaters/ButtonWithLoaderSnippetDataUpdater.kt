/*
 * Applies updates to a button-with-loader snippet's data in place. update matches the runtime type
 * of updaterData, changes currentData and returns it in a ReplacePayload. When neither the button
 * data branch nor the sticky payload branch produces data, it falls back to the default update
 * from SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ButtonWithLoaderSnippetDataUpdater : SnippetDataUpdater<ButtonWithLoaderSnippetData> {
    override fun update(
        currentData: ButtonWithLoaderSnippetData,
        cwSnippet: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val updateItem = currentData
        val data = when (updaterData) {
            is ButtonWithLoaderSnippetData -> {
                // Applies when the ids are equal or this item has no id, copying showLoader and
                // the disabled flag. The flag becomes 0 when the update lacks a button or flag. An
                // item whose own button is null keeps it null.
                if (updateItem.identificationData?.id == updaterData.identificationData?.id || updateItem.identificationData?.id == null) {
                    updateItem
                } else {
                    null
                }?.apply {
                    showLoader = updaterData.showLoader
                    button = button?.apply {
                        isActionDisabled = updaterData.button?.isActionDisabled ?: 0
                    }
                }
            }

            is UpdateStickySnippetPayload -> {
                val snippetData = updaterData.snippet?.data
                // A sticky payload whose data is of another type is ignored. A matching one hands
                // over its whole button object.
                if (snippetData is ButtonWithLoaderSnippetData) {
                    updateItem.apply {
                        button = snippetData.button
                    }
                } else {
                    null
                }
            }

            else -> null
        }
        return if (data != null) {
            UpdatePayload.ReplacePayload(data)
        } else {
            super.update(currentData, cwSnippet, updaterData, updaterCallback)
        }
    }
}
