/*
 * Keeps a product add-to-cart strip snippet in step with cart, offer, variant, notify-me,
 * sticky-snippet and receiver-strip events. The single update method switches on the runtime type
 * of updaterData. Most branches change fields of currentData in place and return it, while the
 * variant branch returns a copy of the selected variant's strip data. Cart quantities are read
 * either from the event itself or from CartManager.cartItems. A non-null result is sent back as a
 * ReplacePayload, and a null result, from an unknown event or a case that does not apply, falls
 * through to the base SnippetDataUpdater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverStripPayload
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.screens.receiverDetails.ReceiverDetailsHelper
import com.daldelia.quickdelivery.ui.snippets.data.ProductStripData
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class ProductAtcStripTypeDataUpdater : SnippetDataUpdater<ProductAtcStripTypeData> {
    override fun update(
        currentData: ProductAtcStripTypeData,
        layoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Each branch yields the data to show, or null when the event does not concern this
        // snippet.
        val updatedData = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                // A null item list yields null, so the base updater handles the event.
                updaterData.data?.let { cartItems ->
                    val cartItemData = cartItems.find {
                        // Ids are matched as strings: the card id is a string and the cart product
                        // id is converted with toString.
                        currentData.identificationData?.id == it.cartItemUiData?.productId.toString()
                    }
                    // A product that is not in the cart counts as quantity 0, which also clears
                    // the receiver strip below.
                    val quantity = cartItemData?.cartItemUiData?.getItemQuantity() ?: 0
                    if (quantity != (currentData.ctaData?.stepperData?.count ?: 0)) {
                        currentData.ctaData?.stepperData?.count = quantity
                    }

                    // Receiver names are rebuilt only while the product is in the cart; at
                    // quantity 0 any strip already shown is removed.
                    if (quantity > 0) {
                        currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(
                            cartItemData = cartItemData,
                            receiverProvider = currentData
                        )
                    } else if (currentData.receiverStripData != null) {
                        currentData.receiverStripData = null
                    }
                    currentData
                }
            }
            is OfferStripChangePayload -> {
                // The shadow is shown only when there are no offer cards, so a null or empty list
                // gives true.
                currentData.showShadow = updaterData.offerCardList.isNullOrEmpty()
                currentData
            }
            is ProductVariantState -> {
                // Nothing happens unless the card has a groupId and variantMap holds an entry for
                // it; otherwise the result is null.
                currentData.groupId?.let { groupId ->
                    updaterData.variantMap[groupId]?.let { hmm ->
                        when {
                            // During a variant change the card stays loading until its own id
                            // equals the selected variant's productId, e.g. id "12" with productId
                            // 15 keeps isLoading true.
                            currentData.showLoading && updaterData.type == "variant_change" -> {
                                currentData.isLoading = currentData.identificationData?.id !=  hmm.productId.toString()
                                currentData
                            }

                            else -> {
                                // The selected variant's own strip data is looked up in
                                // variantList and copied with the current variantList and
                                // showShadow, so the swapped card keeps both; if no entry matches,
                                // the result is null.
                                val updatedProductCardData =  currentData.variantList?.filterIsInstance<ProductAtcStripTypeData>()?.find {
                                    it.identificationData?.id == hmm.productId.toString()
                                }?.let {
                                    it.copy(
                                        variantList = currentData.variantList,
                                        showShadow = currentData.showShadow
                                    )
                                }
                                updatedProductCardData?.let { productCardData ->
                                    val items = CartManager.cartItems.value
                                    // If the cart list has not loaded, the swapped variant is
                                    // returned with its count unchanged.
                                    items?.let {
                                        // A missing countType is treated as DEFAULT.
                                        when (productCardData.ctaData?.countType ?: CountType.DEFAULT) {

                                            CountType.GROUP -> {
                                                // Group counting sums the quantity of every cart
                                                // item in the same group, e.g. two cart lines with
                                                // quantities 2 and 3 give a count of 5.
                                                val count = items
                                                    .filter { it.cartItemUiData?.groupId == productCardData.groupId }
                                                    .sumOf { it.cartItemUiData?.quantity ?: 0 }
                                                productCardData.ctaData?.stepperData?.count = count

                                                productCardData
                                            }

                                            CountType.DEFAULT -> {
                                                // Default counting uses only this exact product's
                                                // quantity, or 0 when it is not in the cart.
                                                val productItemQuantity = items
                                                    .find {
                                                        productCardData.identificationData?.id == it.cartItemUiData?.productId.toString()
                                                    }
                                                    ?.cartItemUiData
                                                    ?.getItemQuantity()
                                                    .intOrZero()
                                                // The count is written only when it differs; the
                                                // swapped variant is returned either way.
                                                if (productItemQuantity != (productCardData.ctaData?.stepperData?.count ?: 0)) {
                                                    productCardData.ctaData?.stepperData?.count =
                                                        productItemQuantity
                                                    productCardData
                                                } else {
                                                    productCardData
                                                }
                                            }
                                        }
                                    } ?: productCardData
                                }
                            }
                        }
                    }
                }
            }

            is NotifyMeUpdatedData -> {
                (currentData.takeIf {
                    // The snippet is re-sent unchanged only when the notified id equals the card
                    // id parsed as an Int; an id that does not parse gives null for the
                    // comparison.
                    updaterData.notifiedProductId == it.identificationData?.id?.toIntOrNull()
                })
            }

            is UpdateStickySnippetPayload -> {
                (updaterData.snippet?.data as? ProductStripData)?.let { productStripData ->
                    val transformedData =
                        (productStripData as? CuratedDataTransformer)?.transformToCuratedData(
                            productStripData
                        )
                    // Only ctaData is taken from the transformed snippet. If the data is not a
                    // CuratedDataTransformer, or the result is another type, currentData is still
                    // returned unchanged. Snippet data that is not ProductStripData yields null.
                    val curatedData = transformedData as? ProductAtcStripTypeData
                    curatedData?.let {
                        currentData.ctaData = it.ctaData
                    }
                    currentData
                }
            }
            is UpdateReceiverStripPayload -> {
                // A null payload id becomes an empty string before the comparison; a card that
                // does not match returns null and goes to the base updater.
                if (updaterData.identificationData?.id.orEmpty() == currentData.identificationData?.id)  {
                    val cartItems = CartManager.cartItems.value

                    // The cart item is matched against the payload's productId, not the card id
                    // checked above.
                    val itemInCart = cartItems?.find { it.cartItemUiData?.productId?.toString() == updaterData.productId }

                    // In the cart with a positive quantity, the strip lists the receivers. In the
                    // cart at quantity 0, the strip is left as it is. Not in the cart, it shows
                    // the payload's addBottomStripData, which may be null.
                    if (itemInCart != null) {
                        val quantity = itemInCart.cartItemUiData?.quantity ?: 0
                        if (quantity > 0) {
                            currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(
                                cartItemData = itemInCart,
                                receiverProvider = updaterData as ReceiverStripStatesProvider
                            )
                        }
                    } else {
                        currentData.receiverStripData = updaterData.receiverStripStates?.addBottomStripData
                    }
                    currentData
                } else {
                    null
                }
            }
            else -> null
        }

        // A non-null result replaces the whole item; null defers to the base implementation with
        // the same arguments.
        return updatedData?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(
            currentData,
            layoutDetails,
            updaterData,
            updaterCallback
        )
    }
}
