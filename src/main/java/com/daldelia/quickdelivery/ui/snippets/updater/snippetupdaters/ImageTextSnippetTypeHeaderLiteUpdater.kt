/*
 * Routes animation and text-property updates to the lite header snippet whose identification id
 * matches. A text update first copies its subtitle onto the snippet. In both cases the update
 * object itself becomes the replace payload. Non-matching or other updates go to the
 * SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetTypeHeaderLiteUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException for any other snippet type.
        val currentDataTyped = currentData as ImageTextSnippetDataTypeHeaderLite
        // The variable is typed Serializable? so that both unrelated update types fit in one
        // value.
        val matchedData: Serializable? = when (updaterData) {

            is AnimateSnippetComponent -> {
                // The animation update names its target through identity rather than
                // identificationData, and two missing ids count as equal.
                if (currentDataTyped.identificationData?.id != updaterData.identity?.id) null
                else updaterData
            }

            is UpdateSnippetTextProperties -> {
                if (currentDataTyped.identificationData?.id != updaterData.identificationData?.id) null
                else updaterData.apply {
                    // A null subtitle in the update clears the snippet's subtitle.
                    currentDataTyped.subtitleData = subtitle
                }
            }

            else -> null
        }

        // The payload is the update object, not the snippet, so the receiver reads the animation
        // or text from it.
        return if (matchedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(
                matchedData
            )
        } else super.update(
            currentDataTyped, details, updaterData, updaterCallback
        )
    }
}
