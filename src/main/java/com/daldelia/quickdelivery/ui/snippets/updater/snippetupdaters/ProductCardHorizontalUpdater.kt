/*
 * Keeps a horizontal product card in step with cart and receiver updates by changing its data in
 * place. A quantity update for the DEFAULT or null count type finds one cart line by product id or
 * identification data, then sets the stepper count and the receiver strip. For GROUP, it sums the
 * quantities of every line that shares the card's group id. A receiver-strip update reads the
 * current CartManager snapshot. A handled case is returned as a ReplacePayload; an unchanged group
 * count, a missing list or another payload type goes to the base SnippetDataUpdater.update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverStripPayload
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.ProductCardHorizontalData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.ui.screens.receiverDetails.ReceiverDetailsHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ProductCardHorizontalUpdater : SnippetDataUpdater<ProductCardHorizontalData> {
    override fun update(currentData: ProductCardHorizontalData, details: CwLayoutDetails?, updaterData: Any, updaterCallback: (List<ActionItemData>) -> Unit): UpdatePayload? {
        var ProductCardPayload: ProductCardHorizontalData? = currentData
        val newIncoming = when {
            updaterData is ItemsQuantityUpdaterData -> {
                updaterData.data?.let{
                    when (currentData.bCtaData?.countType) {
                        CountType.DEFAULT, null -> {
                            val cartItemModel = it.firstOrNull {
                                /**
                                 *  Matches the cart item by product id,
                                 *  falling back to the identification data
                                 */
                                currentData.productId == it.cartItemUiData?.productId.toString() ||
                                        currentData.identificationData == it.cartItemUiData?.identificationData
                            }
                            // A missing cart line counts as 0, so a product removed from the cart
                            // resets the stepper; for example, a stepper showing 2 with no match
                            // becomes 0.
                            val newCount = cartItemModel?.cartItemUiData?.quantity ?: 0
                            if (newCount != (currentData.stepperData?.count ?: 0)) {
                                currentData.stepperData?.count = cartItemModel?.cartItemUiData?.quantity ?: 0
                            }
                            // The receiver strip is shown only while the matched line holds a
                            // positive quantity; otherwise an existing strip is cleared, and a
                            // null strip is left alone.
                            if ((cartItemModel?.cartItemUiData?.quantity ?: 0) > 0) {
                                currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(cartItemModel, currentData)
                            } else if (currentData.receiverStripData != null) {
                                currentData.receiverStripData = null
                            }
                            // In this branch the payload is always the changed card, so the update
                            // is never passed on to the base updater.
                            ProductCardPayload = currentData
                        }

                        // Example: group lines with quantities 1 and 2 sum to 3; if the stepper
                        // already shows 3 the payload becomes null, and the update falls through
                        // to super.update.
                        CountType.GROUP -> {
                            ProductCardPayload =
                                it.filter { it.cartItemUiData?.groupId == currentData.groupId }.sumOf { it.cartItemUiData?.quantity ?: 0 }.let { earlierCount ->
                                    when (earlierCount) {
                                        currentData.stepperData?.count ?: 0 -> null
                                        else -> currentData.apply { currentData.stepperData?.count = earlierCount }
                                    }
                                }


                        }
                    }
                    // If the update carries no item list, this whole let is skipped and
                    // newIncoming stays null, so the base updater handles it.
                    ProductCardPayload?.let { BaseProductCardSnippet.ProductCardPayload.DataPayload(it) }
                }
            }
            updaterData is UpdateReceiverStripPayload -> run {
                // The update is ignored unless its id equals either the card's productId or the id
                // in its identificationData.
                if (updaterData.identificationData?.id ?: "" != currentData.productId &&
                    updaterData.identificationData?.id ?: "" != currentData.identificationData?.id) {
                    return@run null
                }
                // The current cart value is read here, at update time, because this payload
                // carries no cart lines of its own.
                val cartItems = CartManager.cartItems.value
                if (cartItems != null) {
                    // Unlike the quantity path, this lookup matches only on product id and has no
                    // identification-data fallback.
                    val cartItem = cartItems.firstOrNull {
                        it.cartItemUiData?.productId?.toString() == updaterData.identificationData?.id
                    }
                    if (cartItem != null) {
                        // A line with zero quantity leaves the strip as it was.
                        if ((cartItem.cartItemUiData?.quantity ?: 0) > 0) {
                            currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(cartItem, updaterData as ReceiverStripStatesProvider)
                        }
                    } else {
                        // With no matching cart line, the strip falls back to the add-state data
                        // carried by the payload.
                        currentData.receiverStripData = updaterData.receiverStripStates?.addBottomStripData
                    }
                } else {
                    // The same fallback applies when the cart has not been loaded yet.
                    currentData.receiverStripData = updaterData.receiverStripStates?.addBottomStripData
                }

                // This branch always yields the card, so a matching strip update always produces a
                // ReplacePayload.
                currentData
            }
            else -> null
        }

        return if (newIncoming != null) {
            // newIncoming holds either a DataPayload wrapping the card or the card itself,
            // depending on which branch produced it.
            UpdatePayload.ReplacePayload(newIncoming)
        } else {
            super.update(currentData, details, updaterData, updaterCallback)
        }
    }
}
