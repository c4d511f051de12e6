/*
 * Routes loading-state changes to a vertical container snippet; anything else goes to the base
 * updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class VerticalContainerUpdater : SnippetDataUpdater<VerticalContainerData> {

    override fun update(
        oldData: VerticalContainerData,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        var finalData: UpdateLoadingStateData? = null
        when (payload) {
            is UpdateLoadingStateData -> {
                // The payload itself becomes the replacement, not the container data. It is kept
                // only when hasSameSnippetId accepts this container's identification data;
                // otherwise finalData stays null and the base updater handles the call.
                finalData = payload.takeIf { it.hasSameSnippetId(oldData.identificationData) }
            }
        }

        // Nothing in the container data is changed on this path.
        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }
}
