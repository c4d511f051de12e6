/*
 * Shows or hides the loader on a promo card's header right button when a
 * ButtonWithLoaderSnippetData arrives, then returns a ReplacePayload around the card. Any other
 * payload goes to the base SnippetDataUpdater.update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class PromoCardSnippetUpdater: SnippetDataUpdater<PromoCardData> {
    override fun update(currentData: PromoCardData, details: CwLayoutDetails?, updaterData: Any, updaterCallback: (List<ActionItemData>) -> Unit): UpdatePayload? {
        val newIncoming = when (updaterData) {
            is ButtonWithLoaderSnippetData -> {
                // The loader is on only when the ids match and showLoader is true. A loader update
                // aimed at a different card therefore turns this card's loader off.
                val showLoader = currentData.identificationData?.id == updaterData.identificationData?.id
                        && updaterData.showLoader == true
                currentData.headerData?.rightButton?.isLoading = showLoader
                // The card is returned whether or not it matched, so every
                // ButtonWithLoaderSnippetData yields a ReplacePayload.
                currentData
            }

            else -> null
        }

        return when {
            newIncoming != null -> UpdatePayload.ReplacePayload(newIncoming)
            else -> super.update(
                currentData,
                details,
                updaterData,
                updaterCallback
            )
        }
    }
}
