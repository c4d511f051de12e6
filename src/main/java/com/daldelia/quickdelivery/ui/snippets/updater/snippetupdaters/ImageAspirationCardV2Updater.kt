/*
 * Turns looping animation ticks into a flip-animation payload for an image aspiration card that
 * has several media items. Each AnimateSnippetComponent event picks the media index to show from
 * its looping count. Cards with fewer than two items, and all other event types, go to the base
 * updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2VR
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ImageAspirationCardV2Updater : SnippetDataUpdater<ImageAspirationCardType2Data> {

    override fun update(
        currentData: ImageAspirationCardType2Data,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        val newPayload =
            when (updaterData) {
                is AnimateSnippetComponent -> {
                    val size: Int = currentData.mediaContainer?.items?.size ?: 0
                    // A flip needs at least two media items; a missing container or item list
                    // counts as size 0.
                    if (size > 1) {
                        // The count wraps around the media list: with 3 items, a loopingCount of 7
                        // gives index 1.
                        val currentIdx: Int = (updaterData.loopingCount) % size
                        ImageAspirationCardType2VR.ImageAspirationCardType2Payload.FlipAnimation(
                            currentIdx,
                        )
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }

        // Here the payload is an animation instruction rather than new snippet data, so the card
        // itself is left unchanged.
        return if (newPayload != null) {
            ReplacePayload(newPayload)
        } else {
            super.update(
                currentData,
                layoutDetails,
                updaterData,
                updaterCallback,
            )
        }
    }
}
