/*
 * Applies incoming payloads to a text input snippet's data by changing it in place and returning
 * it as a replacement. A form payload copies field state and text, then also forwards the data
 * through actionForwarder. A contact payload fills the text with a name or a phone number. Payload
 * types not handled here fall through to the base SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactSnippetActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TextInputLayoutSnippetDataUpdater : SnippetDataUpdater<TextInputLayoutSnippetData> {

    override fun update(
        oldData: TextInputLayoutSnippetData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        var finalData: TextInputLayoutSnippetData? = null
        when (payload) {
            is TextInputLayoutSnippetData -> {
                // Ids are compared as nullable values, so two snippets without identification data
                // also count as a match.
                if (payload.identificationData?.id == oldData.identificationData?.id) {
                    oldData.formFieldState = payload.formFieldState
                    oldData.text?.text = payload.text?.text
                }
                // This runs whether or not the ids matched, so unchanged data is still returned
                // and forwarded.
                finalData = oldData
                actionForwarder.invoke(listOf(ActionItemData(actionData = finalData)))
            }
            is UpdateContactSnippetActionData -> {
                if(payload.nameId == oldData.identificationData?.id) {
                    oldData.text?.text = payload.contactData?.name
                }
                // If nameId and phoneId both equal this id, the phone number wins because it is
                // written second.
                if(payload.phoneId == oldData.identificationData?.id) {
                    oldData.text?.text = payload.contactData?.phoneNumber
                }
                finalData = oldData
            }
        }

        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }

}
