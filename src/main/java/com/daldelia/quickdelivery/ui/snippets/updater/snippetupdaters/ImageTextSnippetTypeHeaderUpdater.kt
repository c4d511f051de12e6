/*
 * Handles the full header snippet the same way as the lite header. It matches animation and
 * text-property updates by identification id and copies a text update's subtitle onto the snippet.
 * It then sends the update object as a replace payload, and unmatched updates go to the
 * SnippetDataUpdater default.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetTypeHeaderUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Throws ClassCastException for any other snippet type.
        val currentDataTyped = currentData as ImageTextDataTypeHeader
        // The variable is typed Serializable? so that both unrelated update types fit in one
        // value.
        val matchedData: Serializable? = when (updaterData) {

            is AnimateSnippetComponent -> {
                // The target is read from identity here, and two missing ids match each other.
                if (currentDataTyped.identificationData?.id != updaterData.identity?.id) null
                else updaterData
            }

            is UpdateSnippetTextProperties -> {
                if (currentDataTyped.identificationData?.id != updaterData.identificationData?.id) null
                else updaterData.apply {
                    // The subtitle is written before the payload is built, so the snippet already
                    // holds it when the update is delivered; a null subtitle clears it.
                    currentDataTyped.subtitleData = subtitle
                }
            }

            else -> null
        }

        // The update object, not the snippet, is what the replace payload carries.
        return if (matchedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(
                matchedData
            )
        } else super.update(
            currentDataTyped, details, updaterData, updaterCallback
        )
    }
}
