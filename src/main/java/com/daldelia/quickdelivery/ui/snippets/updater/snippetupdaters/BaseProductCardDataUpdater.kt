/*
 * Refreshes a product card snippet's data when one of several store events arrives, and returns
 * either a replace payload or whatever the base updater decides. update picks a branch by the
 * runtime type of updaterData. Several branches change the current card in place and then hand
 * back that same object. The quantity and variant branches both sync the stepper through
 * updateStepperCount. Any branch that yields no data falls through to super.update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ProductCardLoadingStateData
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.eta.EtaMapData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater

class BaseProductCardDataUpdater : SnippetDataUpdater<BaseProductCardData> {
    override fun update(
        currentData: BaseProductCardData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        var updatedData: Any? = null
        when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                // If there is no cart data, or the stepper already matches the cart, this gives
                // null and the call falls through to super.update. Otherwise the DataPayload
                // becomes the value wrapped in ReplacePayload below.
                val updatedCount = updaterData.data?.let { updateStepperCount(currentData, it) }
                updatedData = updatedCount?.let { BaseProductCardSnippet.ProductCardPayload.DataPayload(updatedCount) }
            }
            is ProductVariantState -> {
                val groupId = currentData.groupId
                // This returns early through super.update when the card has no groupId or
                // variantMap has no entry for its group.
                val id = if (groupId != null) {
                    updaterData.variantMap[groupId]
                } else {
                    null
                } ?: return super.update(currentData, details, updaterData, updaterCallback)
                // This finds the sibling variant card whose productId string equals the selected
                // variant's id. It copies the parent's variant list and group actions onto that
                // card, so the swapped-in card keeps the same selector and group actions.
                val existingVariant = currentData.variant?.variantList
                    ?.mapNotNull { it as? BaseProductCardData }
                    ?.find { it.productId == id.productId.toString() }
                    ?.apply {
                        this.variant?.variantList = currentData.variant?.variantList
                        this.groupActions = currentData.groupActions
                    }
                val updatedCartData = existingVariant?.let {
                    CartManager.cartItems.value?.let { items ->
                        updateStepperCount(it, items)
                    }
                }

                updatedData = updatedCartData ?: existingVariant
            }
            is FavouriteStoreData -> {
                // If the meta map lacks "id", toString on null gives the string "null", and that
                // string is used as the key.
                val productId = currentData.topRightSelectableIconData?.meta?.get("id").toString()
                if(updaterData.isFavouriteStateChanged(productId, currentData.topRightSelectableIconData?.isSelected == true)) {
                    updatedData = currentData.apply {
                        // This may set isSelected to null when favouritesStateMap has no entry for
                        // this id.
                        topRightSelectableIconData?.isSelected = updaterData.favouritesStateMap?.get(productId)
                    }
                }
            }

            is NotifyMeUpdatedData -> {
                // A productId that is not numeric becomes null from toIntOrNull and so never
                // matches here.
                updatedData =
                    if (updaterData.notifiedProductId == currentData.productId?.toIntOrNull()) {
                        currentData
                    } else {
                        null
                    }
            }

            is ProductCardLoadingStateData -> {
                // The card matches when the event's id equals either its productId or its
                // identification id.
                updatedData = if(updaterData.identificationData?.id.orEmpty() == currentData.productId || updaterData.identificationData?.id.orEmpty() == currentData.identificationData?.id) {
                    currentData
                } else {
                    null
                }
                if (updatedData != null) {
                    // Only a matching card gets the new loading flag.
                    currentData.isLoading = updaterData.isLoading
                } else {
                    updatedData = null
                }
            }

            is EtaMapData -> {
                // The card is returned unchanged to force a rebind when it shows an ETA badge or
                // ETA tag text. Cards with neither are left to super.update.
                val hasEtaTag = currentData.badgeContainer?.items?.find { it.type == BadgeType.ETA } != null
                updatedData = if(hasEtaTag) {
                    currentData
                } else if(currentData.etaTagData?.tagText != null) {
                    currentData
                } else null
            }
        }

        // Every non-null result is wrapped in ReplacePayload, including the DataPayload from the
        // quantity branch.
        return updatedData?.let {
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
        } ?: super.update(currentData, details, updaterData, updaterCallback)
    }

    companion object {
        /* Syncs the stepper count with the quantity found in the cart items; returns the updated data,
        or null when the count is already in sync.
         */
        fun updateStepperCount(data: BaseProductCardData, skuCount: List<CartItemData>): BaseProductCardData? {
            when (data.bCtaData?.countType) {
                CountType.GROUP -> {
                    // Example: group items with quantities 2 and 3 total 5. A stepper showing 4 is
                    // set to 5 and the card is returned, while a stepper showing 5 gives null. If
                    // stepperData is null, the data is returned with nothing set.
                    val items = skuCount.filter { it.cartItemUiData?.groupId == data.groupId }
                    val totalQuantity = items.sumOf { it.cartItemUiData?.quantity ?: 0 }
                    return if (totalQuantity != (data.stepperData?.count ?: 0)) {
                        data.apply { stepperData?.count = totalQuantity }
                    } else null
                }

                CountType.DEFAULT, null -> {
                    // The first cart item matching by productId string or equal identificationData
                    // wins. If nothing matches, the quantity is 0, so a stepper showing 2 is reset
                    // to 0.
                    val item = skuCount.firstOrNull { item ->
                        data.productId == item.cartItemUiData?.productId.toString() || data.identificationData == item.cartItemUiData?.identificationData
                    }
                    val quantity = item?.cartItemUiData?.quantity ?: 0
                    return if (quantity != (data.stepperData?.count ?: 0)) {
                        data.apply { stepperData?.count = item?.cartItemUiData?.quantity ?: 0 }
                    } else null
                }
            }
        }
    }
}
