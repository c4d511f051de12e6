/*
 * Updates a cart-item product card's data when an update event arrives, and returns a payload that
 * tells the list how to refresh the card. The single update method branches on the event's type.
 * Property events restyle the card's corners and border. Quantity events recompute the stepper
 * count from the cart contents and may remove the card. Notify-me and loader-button events change
 * one piece of state. Changes are written straight into currentData. Events that do not match, or
 * branches that produce no payload, fall through to the base SnippetDataUpdater implementation.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.isCustomCtaStyle
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SnippetConfig

import java.io.Serializable

class CartItemProductCardSnippetUpdater : SnippetDataUpdater<CartItemProductCardData> {
    /**
     * The result is RemovePayload, a ReplacePayload with the card data or a smaller payload, or
     * whatever super.update returns when this method builds nothing itself.
     */
    override fun update(
        currentData: CartItemProductCardData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? {
        val cartItemProductCardData = currentData
        // Every branch assigns updatedData and shouldUpdate exactly once, except where the
        // quantity branch returns early.
        val updatedData: Serializable?
        val shouldUpdate: Boolean
        when (updaterData) {
            is UpdateSnippetPropertiesData -> {
                // The card's id must be non-null and equal to the event's id, so two cards that
                // both lack an id never match.
                updatedData =
                    if (cartItemProductCardData.identificationData?.id != null &&
                        cartItemProductCardData.identificationData?.id == updaterData.identificationData?.id
                    ) {
                        shouldUpdate = true
                        updaterData.topRadius?.let { cartItemProductCardData.topRadius = it }
                        updaterData.bottomRadius?.let { cartItemProductCardData.bottomRadius = it }
                        // The border keeps its width and colors and takes the event's bottomRadius
                        // as its corner radius. Its bottom edge is drawn only for a non-null,
                        // nonzero radius. For example, 0f or null gives bottom = false.
                        cartItemProductCardData.border =
                            Border(
                                cartItemProductCardData.border?.width,
                                cartItemProductCardData.border?.colors,
                                updaterData.bottomRadius,
                                Border.Config(
                                    left = cartItemProductCardData.border?.config?.left,
                                    right = cartItemProductCardData.border?.config?.right,
                                    bottom = updaterData.bottomRadius != null && updaterData.bottomRadius != 0.0f
                                )
                            )
                        // This reads the card's radii after the optional overwrite above, so a
                        // null radius in the event keeps the card's previous value.
                        cartItemProductCardData.snippetConfig =
                            SnippetConfig(
                                topRadius = cartItemProductCardData.topRadius,
                                bottomradius = cartItemProductCardData.bottomRadius
                            )
                        cartItemProductCardData
                    } else {
                        shouldUpdate = false
                        null
                    }
            }
            is ItemsQuantityUpdaterData -> {
                // Inside apply, this is the event's list of cart items. When that list is null,
                // the whole block is skipped.
                updaterData.data?.apply {
                    // A bundle update only touches cards with a non-empty offerId. A non-bundle
                    // update touches cards with no bundle data, or cards whose bundle id is not
                    // blank.
                    if (if (updaterData.isBundleUpdate) {
                            !cartItemProductCardData.bundleData?.offerId.isNullOrEmpty()
                        } else {
                            cartItemProductCardData.bundleData == null ||
                                (cartItemProductCardData.bundleData?.id.isNullOrBlank()).not()
                        }
                    ) {
                        val offerId = cartItemProductCardData.bundleData?.offerId
                        val bundleId = cartItemProductCardData.bundleData?.id
                        // Bundle quantity of the first cart item that carries this bundle, 0 if none does
                        var itemQuantity =
                            if (offerId != null && bundleId != null) {
                                // intOrZero turns a missing match into 0. So itemQuantity is null
                                // only when offerId or bundleId is missing, and only then does the
                                // fallback below run.
                                this.firstNotNullOfOrNull { cartItemData ->
                                    val bundleDataList =
                                        cartItemData.cartItemUiData?.attributes?.customisations?.firstNotNullOfOrNull {
                                            // A bundle list found under the item's customisations
                                            // takes precedence over the map on the item's
                                            // attributes.
                                            it.offerIdToBundleDataMap?.get(offerId)
                                        } ?: cartItemData.cartItemUiData?.attributes?.offerIdToBundleDataMap?.get(
                                            offerId
                                        )
                                    bundleDataList?.firstOrNull {
                                        it.id == bundleId
                                    }?.quantity
                                }.intOrZero()
                            } else {
                                null
                            }
                        // This runs only for cards that have no complete bundle identity.
                        if (itemQuantity == null) {
                            // Quantity of the matching product in cart, minus the units counted in bundles
                            itemQuantity =
                                this.find {
                                    // The ids are compared as strings, so different numeric types
                                    // with the same value still match.
                                    cartItemProductCardData.productId.toString() ==
                                        it.cartItemUiData?.productId.toString()
                                }?.let { cartItemData ->
                                    cartItemData.cartItemUiData?.let { stepperData ->
                                        (cartItemProductCardData.stepperData?.incrementActions?.default
                                            ?.firstOrNull { it.actionData is AtcActionData }
                                            ?.actionData as? AtcActionData)?.cartItemUiData?.attributes?.customisations.let { customisations ->
                                            stepperData.getItemQuantity(
                                                customisations?.firstOrNull()?.options,
                                                customisations != null
                                            )?.minus(
                                                cartItemData.cartItemUiData?.let { cartItemUiData ->
                                                    with(CartBundleHelper) {
                                                        // Units held in bundles are subtracted. For example,
                                                        // 5 in the stepper with 2 bundled gives 3. A null
                                                        // quantity from getItemQuantity ends as 0 through
                                                        // the outer elvis.
                                                        cartItemUiData.getTotalBundleQuantity(
                                                            customisations?.firstOrNull()?.options
                                                        )
                                                    }
                                                } ?: 0
                                            )
                                        }
                                    }
                                } ?: 0
                        }
                        // Cards with a custom CTA style skip the stepper sync and fall through to
                        // the shared return below.
                        if (!cartItemProductCardData.bCtaData.isCustomCtaStyle()) {
                            // Outside the cart source, a card whose minimumValidQuantity is above
                            // the new quantity is removed before its data is changed. For example,
                            // a minimum of 2 with a quantity of 1 removes it.
                            if (updaterData.source != "cart" &&
                                cartItemProductCardData.minimumValidQuantity?.let { it > itemQuantity } == true
                            ) {
                                return ItemUpdaterHelper.UpdatePayload.RemovePayload
                            } else {
                                // The stepper count and any CartItem click action are both set to
                                // the new quantity, so they stay in step.
                                cartItemProductCardData.stepperData?.count = itemQuantity
                                (cartItemProductCardData.clickAction?.actionData as? CartItem)?.apply {
                                    quantity = itemQuantity
                                }
                                // With the cart source, the same minimum check runs after the data
                                // is updated. For example, a minimum of 1 with a quantity of 0
                                // removes the card, while a quantity of 3 replaces it with a
                                // DataPayload.
                                return if (cartItemProductCardData.minimumValidQuantity?.let { it > itemQuantity } == true) {
                                    ItemUpdaterHelper.UpdatePayload.RemovePayload
                                } else {
                                    ItemUpdaterHelper.UpdatePayload.ReplacePayload(BaseProductCardSnippet.ProductCardPayload.DataPayload(cartItemProductCardData))
                                }
                            }
                        }
                    }
                }
                // Whenever a quantity event does not return early, shouldUpdate is false, so the
                // event always reaches super.update.
                updatedData = updaterData
                // The event is passed on as updatedData, but no local payload is built from it.
                shouldUpdate = false
            }
            is NotifyMeUpdatedData -> {
                // The card's productId is converted to Int for the comparison, so a null productId
                // never matches.
                shouldUpdate =
                    updaterData.notifiedProductId == cartItemProductCardData.productId?.toInt()
                // On a match, the card data itself is the payload, with nothing changed.
                updatedData = if (shouldUpdate) cartItemProductCardData else null
            }
            is ButtonWithLoaderSnippetData -> {
                val buttonLoaderSnippet =
                    if (cartItemProductCardData.identificationData?.id == updaterData.identificationData?.id) {
                        updaterData
                    } else {
                        null
                    }
                if (buttonLoaderSnippet != null) {
                    // A null showLoader clears the loading state on the CTA button.
                    cartItemProductCardData.bCtaData?.buttonData?.let {
                        it.isLoading = buttonLoaderSnippet.showLoader ?: false
                    }
                    // The payload carries only the loader state, not the whole card, so a partial
                    // rebind is enough.
                    updatedData =
                        UpdateLoaderButtonData(showLoader = buttonLoaderSnippet.showLoader)
                    shouldUpdate = true
                } else {
                    updatedData = null
                    shouldUpdate = false
                }
            }
            else -> {
                // Unknown event types go straight to super.update.
                updatedData = null
                shouldUpdate = false
            }
        }
        // A payload is built only when the event matched and produced data; otherwise
        // super.update decides.
        val updatePayload =
            if (updatedData != null && shouldUpdate) {
                // A full replace with whatever data the matching branch produced.
                ItemUpdaterHelper.UpdatePayload.ReplacePayload(updatedData)
            } else {
                null
            }
        // super.update calls the interface's default implementation with the same arguments,
        // including the data changed above.
        return updatePayload
            ?: super.update(cartItemProductCardData, details, updaterData, updaterCallback)
    }
}
