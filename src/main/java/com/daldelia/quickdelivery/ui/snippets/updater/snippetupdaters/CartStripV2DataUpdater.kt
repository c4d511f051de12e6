/*
 * Refreshes a cart strip snippet's data when cart quantities change or the offer strip above it
 * changes. update mutates the passed CartStripSnippetV2Data in place, then wraps any non-null
 * result in a replace payload. A null result, from unknown updater data or a null item list, goes
 * to the base updater instead. Both branches recompute the shadow last, because shouldShowShadow
 * reads fields that the branch has just set.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.toCartItemData
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartStripV2DataUpdater : SnippetDataUpdater<CartStripSnippetV2Data> {
    // An explicit shadow override always shows the shadow; otherwise only a non-empty strip on top shows it.
    private fun shouldShowShadow(data: CartStripSnippetV2Data): Boolean {
        return (data.isCartStripOnTop == true && data.quantity > 0).takeIf { data.overrideShowShadow != true } ?: true
    }

    override fun update(currentData: CartStripSnippetV2Data, details: CwLayoutDetails?, updaterData: Any, updaterCallback: (List<ActionItemData>) -> Unit): ItemUpdaterHelper.UpdatePayload? {
        val updatedData: Any? = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                // The copy lets print configs be appended in combined carts without touching the
                // updater's own list, and every count below, including the total quantity, sees
                // those extra items.
                val cartItems = updaterData.data?.toMutableList()?.apply {
                    if (CartDataProvider.isCombinedCart()) {
                        CartDataProvider.getPrintConfigs()?.let { printConfigs ->
                            addAll(printConfigs.map { it.toCartItemData() })
                        }
                    }
                }
                if (cartItems == null) {
                    null
                } else {
                    val cartType = if (CartDataProvider.isPrintCart()) CartType.PRINT else CartType.PRODUCT
                    // This counts only pre-cart-eligible items of the cart type chosen above; for
                    // example, eligible product quantities 2 and 3 give a quantityByCartType of 5
                    // in a product cart.
                    val itemsOfCartType = cartItems.filter {
                        it.cartItemUiData?.cartType == cartType && CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
                    }
                    val itemsInCart = cartItems.filter {
                        // An item with no quantity passes the non-zero check, so it still counts
                        // as a unique item.
                        it.cartItemUiData?.quantity != 0 && CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
                    }
                    currentData.quantity = CartUtils.getCartItemCount(ArrayList(cartItems))
                    currentData.quantityByCartType = itemsOfCartType.sumOf { it.cartItemUiData?.quantity ?: 0 }
                    // Timestamps compare as strings and a missing one sorts as empty, so such an
                    // item wins only when no item has a timestamp; with no items at all, the image
                    // URL is empty.
                    val latestItem = itemsInCart.maxByOrNull { it.addTimestamp ?: "" }
                    currentData.latestCartItemImage = ImageData(
                        latestItem?.cartItemUiData?.imageUrl ?: "", null, 1.0f,
                        null, null, null, null, null, null, null, null, null, null,
                        ColorData("white")
                    )
                    currentData.uniqueItems = itemsInCart.size
                    currentData.leftTitleData = TextData(
                        ViewBackgroundUtils.buildQuantityString(CartDataProvider.getCartTitle(), currentData.quantity, currentData.quantityByCartType, false),
                        null, null, null, null, null, null,
                        ResourceUtils.getString(R.string.icon_font_chevron_down)
                    )
                    // Clicks are off only for a print cart that is not combined.
                    currentData.disableClick = CartDataProvider.isCartType(CartType.PRINT) && !CartDataProvider.isCombinedCart()
                    // Print carts stack one layer per unit of quantity and other carts one per
                    // distinct item, so two distinct items of quantity three give two layers
                    // outside a print cart.
                    currentData.numberOfCardLayers = if (CartDataProvider.isCartType(CartType.PRINT)) currentData.quantity else currentData.uniqueItems
                    currentData.showShadow = shouldShowShadow(currentData)
                    // Here the updater data itself, not currentData, becomes the replace payload.
                    updaterData
                }
            }
            is OfferStripChangePayload -> {
                // The strip stays on top only while there are no snippets above it.
                currentData.isCartStripOnTop = updaterData.offerCardList.isNullOrEmpty()
                currentData.showShadow = shouldShowShadow(currentData)
                // The mutated snippet data is returned, so the strip is replaced with its new
                // position and shadow.
                currentData
            }
            else -> null
        }
        return if (updatedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(updatedData)
        } else {
            // Reached for unrecognised updater types and for quantity updates whose item list is
            // null.
            super.update(currentData, details, updaterData, updaterCallback)
        }
    }
}
