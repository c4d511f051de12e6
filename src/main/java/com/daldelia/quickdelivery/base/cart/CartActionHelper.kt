/*
 * Reads the cart from the current value of the shared cart database manager's live data to give
 * totals and per-product quantities, and sends add and remove actions to that manager. Each read
 * treats a null live-data value as an empty cart, so it reflects only what was last posted.
 * handleCartAction chooses between increment and decrement from the runtime type of the action
 * payload.
 */
package com.daldelia.quickdelivery.base.cart

import android.content.Context
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.zomato.ui.atomiclib.data.action.ActionItemData

object CartActionHelper {

    /**
     * A null quantity counts as 0 and a null price as 0.0; for example, items (2 × 10.5) and (null
     * × 4.0) sum to 21.0.
     */
    fun calculateTotalPrice() =
        QuickDeliveryLib.cartDBManager.cartItemsLiveData.getValue().orEmpty().sumOf {
            (it.quantity ?: 0).toDouble() * (it.price ?: 0.0)
        }

    /**
     * Yields 0 when productId is null, when no cart item has that id, or when the matching item's
     * quantity is null.
     */
    fun getItemQuantity(productId: Int?) =
        productId?.let {
            QuickDeliveryLib.cartDBManager.cartItemsLiveData.getValue().orEmpty()
                .find { it.productId == productId }?.quantity
        } ?: 0

    fun getTotalQuantity() =
        QuickDeliveryLib.cartDBManager.cartItemsLiveData.getValue().orEmpty()
            .sumOf { it.quantity ?: 0 }

    fun handleCartAction(
        context: Context?,
        cartActionType: CartActionType,
        data: ActionItemData?,
        quantity: Int
    ) {
        // CartItem payloads follow cartActionType, AtcActionData always increments and
        // RfcActionData always decrements whatever the action type, and null data or any other
        // payload does nothing.
        when (val actionData = data?.actionData) {
            is CartItem -> {
                when (cartActionType) {
                    CartActionType.ADD -> QuickDeliveryLib.cartDBManager.incrementProductQuantity(
                        context,
                        actionData,
                        quantity
                    )

                    CartActionType.REMOVE -> QuickDeliveryLib.cartDBManager.decrementProductQuantity(
                        context,
                        actionData,
                        quantity
                    )
                }
            }

            is AtcActionData -> {
                actionData?.cartItemUiData?.let {
                    // The UI data is converted to a database entity and sent only when it carries
                    // a non-null product id.
                    it.productId?.let { id ->
                        QuickDeliveryLib.cartDBManager.incrementProductQuantity(
                            context,
                            it.uiDataToDbEntity(),
                            quantity
                        )
                    }
                }
            }

            is RfcActionData -> {
                actionData?.cartItemUiData?.let {
                    it.productId?.let { id ->
                        QuickDeliveryLib.cartDBManager.decrementProductQuantity(
                            context,
                            it.uiDataToDbEntity(),
                            quantity
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
