/*
 * Keeps a vertical text-image snippet in step with button, visibility and cart-quantity events.
 * Button and visibility events aimed at this snippet's id are passed on as the payload themselves.
 * A cart-quantity event picks a state key and copies the button stored under that key in uiDataMap
 * onto the snippet. The key is "ADDED_TO_CART" when the cart holds a positive quantity of the
 * product whose id equals this snippet's id, and "DEFAULT" otherwise. Unmatched events, and keys
 * missing from the map, go to the base SnippetDataUpdater's update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalVerticalTextImageSnippetDataUpdater : SnippetDataUpdater<UniversalRvData> {

    override fun update(
        currentData: UniversalRvData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val crystalVerticalTextImageSnippetData =
            currentData as CrystalVerticalTextImageSnippetData

        val updateData = when (updaterData) {

            is UpdateButtonData -> {
                if (crystalVerticalTextImageSnippetData.identificationData?.id == updaterData.identificationData?.id) updaterData else null
            }

            is UpdateViewVisibilityData -> {
                if (crystalVerticalTextImageSnippetData.identificationData?.id == updaterData.snippetId) updaterData else null
            }

            is ItemsQuantityUpdaterData -> {
                // productId is turned into a string before the comparison, so a null productId
                // becomes "null". For example, a cart entry with product id 42 and quantity 2
                // against snippet id "42" gives "ADDED_TO_CART", while quantity 0 gives "DEFAULT".
                val key = updaterData.data
                    ?.find {
                        (it.cartItemUiData?.productId.toString() == crystalVerticalTextImageSnippetData.identificationData?.id)
                                && (it.cartItemUiData?.quantity.intOrZero() > 0)
                    }
                    ?.let {
                        "ADDED_TO_CART"
                    }
                    ?: "DEFAULT"

                // A key missing from uiDataMap, or a null map, gives null, so the snippet is left
                // unchanged and the base update handles the event.
                if (crystalVerticalTextImageSnippetData.uiDataMap?.containsKey(key) == true) {
                    // apply changes this snippet and returns it, so the payload is the same
                    // snippet with its new button.
                    crystalVerticalTextImageSnippetData.apply {
                        this.button = uiDataMap?.get(key)?.button
                    }
                } else null
            }

            else -> null
        }

        return updateData?.let { ItemUpdaterHelper.UpdatePayload.ReplacePayload(it) } ?: super.update(
            crystalVerticalTextImageSnippetData,
            layoutDetails,
            updaterData,
            updaterCallback
        )

    }
}
