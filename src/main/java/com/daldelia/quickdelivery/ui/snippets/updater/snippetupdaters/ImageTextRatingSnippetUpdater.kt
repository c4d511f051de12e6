/*
 * Forwards a rating update to the rating snippet whose identification id matches, as a replace
 * payload. Unlike the other updaters, the payload carries the UpdateRating object itself, not the
 * snippet. Non-matching or unrelated updates go to the SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRating
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextRatingSnippetUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException for any other snippet type.
        val currentDataTyped = currentData as ImageTextRatingSnippetDataV2

        val matchedData = when (updaterData) {
            is UpdateRating -> {
                // The ids are compared with null-safe access, so a snippet and an update that both
                // lack an id count as a match.
                if (currentDataTyped.identificationData?.id != updaterData.identificationData?.id) {
                    null
                } else {
                    // The snippet data is not changed here, so the receiver must apply the rating
                    // from this object.
                    updaterData
                }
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
