/*
 * Updates a checkout strip snippet. A loader update switches the payment and checkout loaders on
 * the current data in place, and only the flags that are non-null are applied. A full snippet
 * value replaces the data outright. Any other input is passed to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CheckoutStripSnippetUpdater : SnippetDataUpdater<CheckoutStripSnippetData> {
    override fun update(
        currentData: CheckoutStripSnippetData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val item = currentData
        val data = when (updaterData) {
            is UpdateCheckoutStripSnippetData -> {
                // A null section is skipped silently, and a null flag leaves that loader as it is.
                updaterData.showPaymentLoader?.let { item.paymentSection?.showLoader = it }
                updaterData.showCheckoutLoader?.let { item.checkoutSection?.showLoader = it }
                // The same, now mutated object is returned, so the replace payload carries the
                // updated current data.
                item
            }
            is CheckoutStripSnippetData -> updaterData
            else -> null
        }
        // Null means the input type was not recognised here, so the base updater decides.
        return data?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(currentData, details, updaterData, updaterCallback)
    }
}
