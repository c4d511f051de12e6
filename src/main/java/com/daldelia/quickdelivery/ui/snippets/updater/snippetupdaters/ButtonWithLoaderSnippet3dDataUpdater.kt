/*
 * Applies updates to a 3D button-with-loader snippet's data in place. update matches the runtime
 * type of updaterData, changes currentData and returns it in a ReplacePayload. When no branch
 * produces data, it falls back to the default update from SnippetDataUpdater. Three kinds of
 * update are handled: plain button-with-loader data, a sticky snippet payload and a button update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ButtonWithLoaderSnippet3dDataUpdater : SnippetDataUpdater<ButtonWithLoader3DSnippetData> {
    override fun update(
        currentData: ButtonWithLoader3DSnippetData,
        cwSnippet: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val updateItem = currentData
        val data = when (updaterData) {
            is ButtonWithLoaderSnippetData -> {
                // Matches when the ids are equal or this item has no id, so two null ids also
                // match. A match copies showLoader and the disabled flag, which defaults to 0 when
                // the update carries no button or flag. An item without its own button keeps
                // button null.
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
                // Only a sticky snippet holding 3D button data is applied. Its button replaces
                // this item's button as a whole rather than field by field.
                if (snippetData is ButtonWithLoader3DSnippetData) {
                    updateItem.apply {
                        button = snippetData.button
                    }
                } else {
                    null
                }
            }

            is UpdateButtonData -> {
                // An item without an id accepts button updates from any button.
                if (updateItem.identificationData?.id == updaterData.identificationData?.id || updateItem.identificationData?.id == null) {
                    updateItem
                } else {
                    null
                }?.apply {
                    // Unlike the first branch, showLoader is left as is; only the disabled flag
                    // changes, again defaulting to 0.
                    button = button?.apply {
                        isActionDisabled = updaterData.button?.isActionDisabled ?: 0
                    }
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
