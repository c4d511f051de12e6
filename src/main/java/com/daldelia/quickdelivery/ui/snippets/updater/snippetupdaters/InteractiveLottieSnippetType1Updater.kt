/*
 * Swaps the background media of an interactive Lottie snippet when an UpdateBgMediaActionData
 * payload targets it, matched through hasSameSnippetId on the snippet's identification data. On a
 * match, the snippet's bgMedia is replaced in place. The payload, not the snippet, is returned
 * inside the replace payload. Otherwise the base updater handles it.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class InteractiveLottieSnippetType1Updater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        layoutInfo: CwLayoutDetails?,
        payload: Any,
        addCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val currentData = data as InteractiveLottieSnippetDataType1
        var newData: UpdateBgMediaActionData? = null
        // Any other payload type leaves newData null and goes to the base updater.
        if (payload is UpdateBgMediaActionData) {
            newData =
                payload.takeIf { it.hasSameSnippetId(currentData.identificationData) }?.also {
                    // The snippet is mutated before it is returned, so the stored data already
                    // shows the new media when the view receives the payload.
                    currentData.bgMedia = it.media
                }
        }
        return newData?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            layoutInfo,
            payload,
            addCallback
        )
    }
}
