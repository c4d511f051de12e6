/*
 * Reacts to update events for a product card snippet and decides whether the card is replaced or
 * handed to the default handling in super.update. update branches on the runtime type of
 * updaterData. Most branches either produce a replacement object or null, and null falls through
 * to super.update. The cart-quantity branches share syncCartCount, which writes the new stepper
 * count into the card it is given and returns that same instance only when the count changed.
 * Several branches change currentData or variant objects in place, so a replacement payload can be
 * the very instance that was passed in.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddVariantData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.models.TriggerHighlightedState
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.eta.EtaMapData
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class BaseProductCardDataV2Updater : SnippetDataUpdater<BaseProductCardDataV2> {

    /**
     * Builds a ReplacePayload around whatever the matching branch yields. That can be stepper
     * data, a card, an offer item or the event itself, depending on the event type. Unknown event
     * types, and branches that yield null, defer to the base updater.
     */
    override fun update(
        currentData: BaseProductCardDataV2,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): ItemUpdaterHelper.UpdatePayload? {
        val updatedData = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                // With no cart items there is nothing to sync, so the default handling applies.
                val items = updaterData.data ?: return super.update(
                    currentData,
                    details,
                    updaterData,
                    updaterCallback,
                )
                val bundleOffer = currentData.bundleOfferId
                // A card tied to a bundle offer only reacts to bundle-driven quantity updates.
                // Plain cart updates leave it to super.
                if (!updaterData.isBundleUpdate && !bundleOffer.isNullOrEmpty()) {
                    return super.update(currentData, details, updaterData, updaterCallback)
                }
                val updatedTextData = syncCartCount(currentData, items, updaterData.isBundleUpdate)
                // Only the stepper data becomes the payload, not the whole card. This is null when
                // the count did not change.
                updatedTextData?.ctaData?.stepperData
            }

            is AddVariantData -> {
                val groupVariantListKey = currentData.groupInfo?.variantListKey
                // The variant list is swapped only for the matching group key and only when at
                // least one variant survives the filter. This branch always yields null, so after
                // mutating groupInfo it still ends in super.update.
                if (updaterData.hasSameId(groupVariantListKey)) {
                    val baseProductList = updaterData
                        .variants
                        ?.filter { it.javaClass == currentData.javaClass }
                    if (!baseProductList.isNullOrEmpty()) {
                        currentData.groupInfo?.variantDataList = baseProductList
                    }
                }
                null
            }

            is ProductVariantState -> {
                // Both a group id and a variant-state entry for that group are needed. Otherwise
                // nothing changes here.
                val groupId = currentData.groupInfo?.id
                    ?: return super.update(currentData, details, updaterData, updaterCallback)
                val variantData = updaterData.variantMap[groupId]
                    ?: return super.update(currentData, details, updaterData, updaterCallback)
                val baseVariantData = currentData.groupInfo?.variantDataList
                    ?.filterIsInstance<BaseProductCardDataV2>()
                    ?.find { it.productId == variantData.productId.toString() }
                // The chosen variant takes over the current card's layout and group context so it
                // can render in the same slot.
                baseVariantData?.apply {
                    sectionCount = currentData.sectionCount
                    spanLayoutConfig = currentData.spanLayoutConfig
                    groupInfo = currentData.groupInfo
                }

                val bundleOfferId = variantData.bundleOfferId
                // The preferences state is cast without a check to read stored bundle products.
                @Suppress("UNCHECKED_CAST")
                val preferences = getDefaultPreferencesManager()
                    .state as Map<String, Any>
                val bundleProductsList = preferences.getBundleProducts(variantData.bundleOfferId)
                // Bundle contents win when the variant has a bundle offer and stored bundle
                // products. If the count is already right, syncCartCount returns null and the
                // plain variant is still used.
                val bundleData = if (bundleOfferId != null && bundleProductsList != null && baseVariantData != null) {
                    syncCartCount(
                        baseVariantData,
                        bundleProductsList.map { CartItemData(it) },
                        true,
                    ) ?: baseVariantData
                } else {
                    null
                }
                // Without bundle data the live cart sets the count. If no variant matched, this
                // stays null and super handles the event.
                val updatedData = bundleData ?: run {
                    val cartData = CartManager.cartItems.value
                    val cartUpdatedData = if (baseVariantData != null && cartData != null) {
                        syncCartCount(baseVariantData, cartData, false)
                    } else {
                        null
                    }
                    cartUpdatedData ?: baseVariantData
                }
                updatedData
            }

            is NotifyMeUpdatedData -> {
                val notifiedProductId = updaterData.notifiedProductId
                val currentProductId = currentData.productId?.toIntOrNull()
                // The card is replaced only for the product whose notify-me state changed. A
                // non-numeric productId parses to null.
                if (notifiedProductId == currentProductId) {
                    currentData
                } else {
                    null
                }
            }

            is EtaMapData -> {
                val highlights = currentData.highlights
                // The card is replaced when it shows an ETA in highlights or badges, or when its
                // first badge has text. Other cards fall to super.
                if (highlights?.items?.any { it.type == "ETA" } == true) {
                    currentData
                } else if (currentData.badgeContainer?.items?.any { it.type == BadgeType.ETA } == true) {
                    currentData
                } else {
                    val overlayBadgeContainer = currentData
                        .badgeContainer
                        ?.items
                        ?.let { getListItemOrNull(0, it) }
                    if (overlayBadgeContainer?.text == null) {
                        null
                    } else {
                        currentData
                    }
                }
            }

            is AnimateSnippetComponent -> {
                val offersTotalCount = currentData.offer?.items?.size ?: 0
                if (offersTotalCount > 1) {
                    // This cycles through the offers. For example, with 3 offers and loopingCount
                    // 7, index 1 is picked. The payload is that offer item, not the card. A single
                    // offer never animates.
                    val nextButtonData = updaterData.loopingCount % offersTotalCount
                    currentData.offer?.items?.let { getListItemOrNull(nextButtonData, it) }
                } else {
                    null
                }
            }

            is TriggerHighlightedState -> {
                val currentState = currentData.identificationData?.id
                val highlightedState = updaterData.identificationData?.id
                // Only the card whose identification id equals the event's id gets the event
                // itself as its payload.
                if (currentState == highlightedState) {
                    updaterData
                } else {
                    null
                }
            }

            else -> null
        }
        return if (updatedData != null) {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(updatedData)
        } else {
            super.update(
                currentData,
                details,
                updaterData,
                updaterCallback,
            )
        }
    }

    companion object {
        // Sets the stepper count from the cart minus bundled quantities; returns null when the count is unchanged.
        private fun syncCartCount(
            snippetCardData: BaseProductCardDataV2,
            cartItems: List<CartItemData>,
            isBundleUpdate: Boolean,
        ): BaseProductCardDataV2? {
            // A null count type is treated like DEFAULT.
            val newQuantity = when (snippetCardData.ctaData?.countType) {
                null, CountType.DEFAULT -> {
                    val cartItemData = cartItems.find {
                        // A cart line matches by product id as a string, or by identical
                        // identification data.
                        snippetCardData.productId == it.cartItemUiData?.productId.toString() ||
                            snippetCardData.identificationData == it.cartItemUiData?.identificationData
                    }
                    val cartItemBundleQuantity = cartItemData
                        ?.cartItemUiData
                        ?.let { with(CartBundleHelper) { it.getTotalBundleQuantity() } }
                        .takeUnless { isBundleUpdate }
                        .intOrZero()
                    val itemQuantity = cartItemData
                        ?.cartItemUiData
                        ?.quantity
                        .intOrZero()
                    val quantity = itemQuantity - cartItemBundleQuantity
                    // A missing stepper count counts as 0. An equal value yields null so callers
                    // can skip redrawing.
                    if (quantity != (snippetCardData.ctaData?.stepperData?.count ?: 0)) {
                        quantity
                    } else {
                        null
                    }
                }

                CountType.GROUP -> {
                    // GROUP cards add up every cart line that shares the card's group id.
                    val groupedCartItems = cartItems.filter {
                        it.cartItemUiData?.groupId == snippetCardData.groupInfo?.id
                    }
                    val cartItemsBundleQuantity = groupedCartItems.sumOf {
                        it.cartItemUiData?.let { cartItemUiData ->
                            with(CartBundleHelper) { cartItemUiData.getTotalBundleQuantity() }
                        }.intOrZero()
                    }.takeUnless { isBundleUpdate }.intOrZero()
                    val quantity = groupedCartItems.sumOf {
                        it.cartItemUiData?.quantity ?: 0
                    } - cartItemsBundleQuantity
                    if (quantity != (snippetCardData.ctaData?.stepperData?.count ?: 0)) {
                        quantity
                    } else {
                        null
                    }
                }
            }
            val quantity = newQuantity ?: return null
            // The card is changed in place. If ctaData or stepperData is null, no count is written
            // but the card is still returned.
            snippetCardData.ctaData?.stepperData?.count = quantity
            return snippetCardData
        }
    }
}
