/*
 * Keeps a custom slider card's cart items in step with item-quantity updates sent to the snippet
 * list. The single update method changes the card in place and then picks a payload. For updates
 * whose source is "cart", it syncs stepper counts and stored quantities and replaces the card at
 * the first item that changed. For other sources, it checks every item, rebuilds add and remove
 * actions when the unavailable quantity changes, and drops items whose quantity falls to zero. The
 * card is removed when no items remain, and any other update goes to the base updater's default
 * handling.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.models.interaction.SnippetListUpdaterActionData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.utils.extensions.copyWithOneTimeCheck
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.RemovePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Handles only CustomSliderCardData rows; the cast below throws for any other row type.
 */
class CustomSliderCardSnippetDataUpdater : SnippetDataUpdater<UniversalRvData> {

    /**
     * Updates the CustomSliderCardData based on the provided updaterData.
     *
     * @param currentData The current CustomSliderCardData to be updated.
     * @param details The CwLayoutDetails associated with the update.
     * @param updaterData The data used for updating the snippet, typically of type ItemsQuantityUpdaterData.
     * @param updaterCallback A callback passed on to the default update handling.
     * @return An UpdatePayload indicating how the data was updated, either with a ReplacePayload, a RemovePayload
     * or the result of the default update handling.
     */
    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit,
    ): UpdatePayload? {
        // updatedData is the same object as currentData, so every change below edits the row held
        // by the list.
        val updatedData = currentData as CustomSliderCardData
        if (updaterData is ItemsQuantityUpdaterData) {
            if (updaterData.source == "cart") {
                // Cart syncing runs only while progress is null; otherwise control goes to the
                // default handling at the end.
                if (updatedData.progress == null) {
                    // This runs before any quantity comparison, so the animation data is refreshed
                    // even when no item changes and the base updater decides the payload.
                    updatedData.rightImageAnimationData = updatedData.rightImageAnimationData.copyWithOneTimeCheck()
                    // A non-empty item list gets the one-time-check copy of the animation data; an
                    // empty one gets a copy with isOneTimeIdentifier set to false.
                    updatedData.cartItems?.let { cartItems ->
                        updatedData.animationData =
                            if (cartItems.isNotEmpty()) updatedData.animationData.copyWithOneTimeCheck() else updatedData.animationData?.copy(isOneTimeIdentifier = false)
                        // Returns at the first item whose quantity differs, so later items are not
                        // examined in this call.
                        cartItems.forEach { cartItem ->
                            val uniqueId: Int? =
                                cartItem.identificationData?.id?.toIntOrNull()
                                    ?: cartItem.clickAction.let { clickAction ->
                                        if (clickAction != null) clickAction.actionIdentifier else cartItem.product.productId
                                    }
                            // Response entries are matched by productId against uniqueId, and a
                            // missing match counts as 0. For example, if the response has no entry
                            // for an item whose stepper shows 2, the count becomes 0.
                            val quantityInResponse =
                                updaterData.data?.find { it.cartItemUiData?.productId == uniqueId }?.cartItemUiData?.quantity
                                    ?: 0
                            // Items with a stepper compare against its count; items without one
                            // compare against quantityInDB.
                            cartItem.stepperData?.let {
                                if (quantityInResponse != (it.count ?: 0)) {
                                    it.count = quantityInResponse
                                    // The stored quantity and the CartItem carried as click-action
                                    // data are kept equal to the new stepper count.
                                    cartItem.quantityInDB = quantityInResponse
                                    val cartItemData: CartItem? =
                                        cartItem.clickAction?.actionData as? CartItem
                                    cartItemData?.quantity = quantityInResponse
                                    return ReplacePayload(updatedData)

                                }
                            }
                                ?: let {
                                    if (quantityInResponse != (cartItem.quantityInDB ?: 0)) {
                                        cartItem.quantityInDB = quantityInResponse
                                        return ReplacePayload(updatedData)
                                    }
                                }
                        }
                    }
                }
            } else {
                // A non-null data list always ends in one of the two returns below, so the default
                // handling is skipped for it.
                updaterData.data?.let { updatedCartItems ->
                    val cartItems = updatedData.cartItems
                    val iterator = cartItems?.iterator()
                    // Walking with an explicit iterator lets items be removed from the list during
                    // the loop without modifying it behind the iteration.
                    while (iterator != null && iterator.hasNext()) {
                        val item = iterator.next()
                        // Items are matched by identification id here, unlike the productId match
                        // used for cart updates.
                        val updatedCartItem =
                            updatedCartItems.find { it.cartItemUiData?.identificationData?.id == item.identificationData?.id }
                        val updatedUnavailableQuantity =
                            updatedCartItem?.cartItemUiData?.unavailableQuantity
                        // A new unavailable quantity rebuilds both action lists from the
                        // response's item data.
                        if (updatedUnavailableQuantity != item.product.unavailableQuantity) {
                            val cartItemUiData = updatedCartItem?.cartItemUiData
                            // Each action list gets its own Product instance
                            fun buildProduct() =
                                Product(
                                    productId = cartItemUiData?.productId,
                                    groupId = cartItemUiData?.groupId,
                                    imageUrl = cartItemUiData?.imageUrl,
                                    mrp = cartItemUiData?.mrp?.toInt(),
                                    name = cartItemUiData?.productName,
                                    price = cartItemUiData?.price,
                                    merchantId = cartItemUiData?.merchantId,
                                    unit = cartItemUiData?.unit,
                                    unavailableQuantity = updatedUnavailableQuantity,
                                    merchantType = cartItemUiData?.merchantType,
                                    additionalInfo = cartItemUiData?.meta,
                                    cartType = cartItemUiData?.cartType,
                                    inventory = cartItemUiData?.inventory,
                                )
                            item.addClickActions =
                                CartActions.addToCartActions(null, buildProduct())
                            item.removeClickActions =
                                CartActions.removeFromCartActions(null, buildProduct()).apply {
                                    // After the remove actions, a snippet-list update is appended,
                                    // keyed by the identification id, or by the productId as text
                                    // when that is absent.
                                    add(
                                        CalvizoGenericActionData(
                                            "update_snippet_list",
                                            SnippetListUpdaterActionData(
                                                listOf(
                                                    cartItemUiData?.identificationData?.id
                                                        ?: cartItemUiData?.productId?.toString()
                                                        ?: ""
                                                )
                                            )
                                        )
                                    )
                                }
                        }

                        // Null quantities count as 0 on both sides. If the response says 0 and the
                        // stepper shows 3, the item is removed; if it says 5, the count becomes 5.
                        if ((updatedCartItem?.cartItemUiData?.quantity ?: 0) != (item.stepperData?.count
                                ?: 0)
                        ) {
                            if ((updatedCartItem?.cartItemUiData?.quantity ?: 0) == 0) {
                                iterator.remove()
                            } else {
                                item.stepperData?.count = updatedCartItem?.cartItemUiData?.quantity ?: 0
                            }
                        }
                    }
                    // An emptied list removes the whole card; otherwise the card is replaced, even
                    // if nothing changed.
                    return if (updatedData.cartItems.isNullOrEmpty()) {
                        RemovePayload
                    } else {
                        ReplacePayload(updatedData)
                    }
                }
            }
        }
        // Reached for other updater types, for cart updates with no quantity change or a non-null
        // progress, and for non-cart updates with null data.
        return super.update(updatedData, details, updaterData, updaterCallback)
    }
}
