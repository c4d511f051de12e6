/*
 * Handles three payload types for a vertical text-image snippet: title-and-media updates, button
 * updates and button-to-text animations. A payload is kept only when its identification id equals
 * the snippet's. The payload object itself, not the snippet data, is wrapped as the replacement.
 * Animation payloads also switch the snippet's bottom view to text.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateButtonToTextData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateTitleAndMedia
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.BottomViewState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class VerticalTextImageSnippetUpdater : SnippetDataUpdater<VerticalTextImageSnippetData> {
    override fun update(
        oldData: VerticalTextImageSnippetData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {

        val finalList: Any? =
            when (payload) {
                is UpdateTitleAndMedia -> {
                    // Ids compare as nullable values, so both being null counts as a match.
                    payload.takeIf { oldData.identificationData?.id == it.identificationData?.id }
                }
                is AnimateButtonToTextData -> {
                    payload.takeIf { oldData.identificationData?.id == it.identificationData?.id }?.apply {
                        // apply runs only after takeIf keeps the payload, so a non-matching
                        // animation leaves bottomViewState unchanged.
                        oldData.bottomViewState = BottomViewState.SHOW_TEXT
                    }
                }
                is UpdateButtonData -> {
                    payload.takeIf { oldData.identificationData?.id == it.identificationData?.id }
                }
                else -> {
                    null
                }
            }

        // A null result, from a mismatch or an unhandled type, sends the call to the base updater.
        return if(finalList != null) {
            UpdatePayload.ReplacePayload(finalList)
        } else {
            super.update(oldData, cwLayoutDetails, payload, actionForwarder)
        }
    }
}
