package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateOverlayLottieData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GiftWrappingSnippetDataUpdater: SnippetDataUpdater<UniversalRvData> {

    /**
     * Updates the GiftWrappingSnippetData based on the updaterData provided.
     *
     * @param currentData The current data of type UniversalRvData to be updated.
     * @param details The CwLayoutDetails containing additional layout information.
     * @param updaterData The data used to update the snippet, expected to be of type AnimateOverlayLottieData.
     * @param updaterCallback A callback passed on to the default update handling.
     * @return An UpdatePayload indicating the result of the update operation, typically ReplacePayload.
     */
    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        // The unchecked cast means this updater must only be registered for
        // GiftWrappingSnippetData.
        var updatedData = currentData as GiftWrappingSnippetData
        if (updaterData is AnimateOverlayLottieData) {
            // Only an update whose id matches this snippet changes the overlay animation; two null
            // ids also count as a match.
            if (updatedData.identificationData?.id == updaterData.identificationData?.id) {
                updatedData.overlayAnimationData = updaterData.overlayAnimationData
            }
            // A replace payload is returned for every AnimateOverlayLottieData, even when the ids
            // differ and nothing changed.
            return ReplacePayload(updatedData)
        }
        return super.update(updatedData, details, updaterData, updaterCallback)
    }
}
