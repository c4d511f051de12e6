/*
 * Applies button updates to a video banner snippet; every other payload goes to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class VideoBannerSnippetUpdater : SnippetDataUpdater<VideoBannerSnippetData> {

    override fun update(
        oldData: VideoBannerSnippetData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        return when (payload) {
            is UpdateButtonData -> {
                // Ids compare as nullable values, so two missing ids count as equal.
                val finalData: UpdateButtonData? =
                    payload.takeIf { it.identificationData?.id == oldData.identificationData?.id }
                // The banner's bottom overlay button is replaced only when the ids match.
                finalData?.let { oldData.bottomOverlayButton = it.button }
                // This is returned for every UpdateButtonData, even on an id mismatch, so this
                // payload type never reaches the base updater.
                UpdatePayload.ReplacePayload(payload)
            }
            else -> super.update(oldData, cwLayoutDetails, payload, actionForwarder)
        }
    }
}
