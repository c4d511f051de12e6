/*
 * Keeps a cart shipment snippet in step with item-quantity updates. For updates whose source is
 * not "cart", it totals the quantities of pre-cart-eligible items belonging to this shipment and
 * either removes the snippet at zero or rewrites its subtitle with the count. For "cart" updates,
 * or ones without a data list, it removes the snippet once none of its mandatory products remain;
 * anything unhandled reaches the base SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ShipmentSnippetDataUpdater : SnippetDataUpdater<CartShipmentData> {

    override fun update(
        currentData: CartShipmentData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? =
        (updaterData as? ItemsQuantityUpdaterData)?.run {
            (if (source != "cart") this else null)?.data?.let { cartItems ->
                val merchantName = currentData.identificationData?.id
                // Items with a null or blank merchantType count as "express", and the match
                // against the shipment id ignores case. Example: express items of quantity 2 and 3
                // plus one item of another merchant give a total of 5.
                cartItems.filter {
                    val merchantType = it.cartItemUiData?.merchantType?.takeIf { it.isNotBlank() } ?: "express"
                    merchantType.equals(merchantName, ignoreCase = true) && ((it.cartItemUiData?.quantity ?: 0) > 0) && CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
                }.sumOf {
                    it.cartItemUiData?.quantity ?: 0
                }.let { totalQuantity ->
                    if (totalQuantity == 0) {
                        ItemUpdaterHelper.UpdatePayload.RemovePayload
                    } else {
                        currentData.apply {
                            subtitle?.let {
                                it.text = CartPreviewPageTransformer.replaceItemText(it, totalQuantity)
                            }
                        }.let {
                            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
                        }
                    }
                }
            } ?: run {
                // Compare the mandatory products with the products still present in the cart
                val updatedItemSet = data?.filter { (it.cartItemUiData?.quantity ?: 0) > 0 }?.map {
                    it.cartItemUiData?.productId
                } ?: emptyList()
                // A null mandatoryProductIds or any overlap gives null, which hands the update to
                // super.update.
                if (currentData.mandatoryProductIds?.intersect(updatedItemSet.toSet())?.isEmpty() == true) {
                    ItemUpdaterHelper.UpdatePayload.RemovePayload
                } else {
                    null
                }
            }
        } ?: super.update(
            currentData,
            details,
            updaterData,
            updaterCallback
        )
}
