/*
 * Builds one-element action lists that ask the cart to add or remove a product, copying the
 * product's fields into a CartItemUiData. Both builders first return any previous actions that are
 * already an ArrayList, even an empty one, so a list supplied by the caller wins over building a
 * new action. A null product still yields an action, with productId and unavailableQuantity set to
 * 0 and every other field null.
 */
package com.daldelia.quickdelivery.common.utils

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.models.product.Product

object CartActions {

    /**
     * When prevActions is returned, the caller gets that same list instance back, not a new list.
     */
    fun addToCartActions(prevActions: List<CalvizoGenericActionData>?, itemData: Product?): ArrayList<CalvizoGenericActionData> {
        // Only an ArrayList instance is returned as it is; null or any other List type falls
        // through to building a new action.
        if (prevActions is ArrayList<CalvizoGenericActionData>) {
            return prevActions
        }
        return arrayListOf(
            CalvizoGenericActionData(
                type = "add_to_cart",
                data = AtcActionData(
                    cartItemUiData = CartItemUiData(
                        productId = itemData?.productId ?: 0,
                        unavailableQuantity = itemData?.unavailableQuantity ?: 0,
                        meta = itemData?.additionalInfo,
                        merchantType = itemData?.merchantType,
                        productName = itemData?.name,
                        merchantId = itemData?.merchantId,
                        price = itemData?.price,
                        mrp = itemData?.mrp?.toDouble(),
                        inventory = itemData?.inventory,
                        imageUrl = itemData?.imageUrl,
                        unit = itemData?.unit,
                        groupId = itemData?.groupId,
                        cartType = itemData?.cartType,
                        attributes = itemData?.attributes
                    )
                )
            )
        )
    }

    fun removeFromCartActions(prevActions: List<CalvizoGenericActionData>?, itemData: Product?): ArrayList<CalvizoGenericActionData> {
        if (prevActions is ArrayList<CalvizoGenericActionData>) {
            return prevActions
        }
        // Unlike the add action, the item data is passed by position, cartType is left out, and
        // the count type is fixed to CountType.DEFAULT.
        return arrayListOf(
            CalvizoGenericActionData(
                type = "remove_from_cart",
                data = RfcActionData(
                    CartItemUiData(
                        productId = itemData?.productId ?: 0,
                        unavailableQuantity = itemData?.unavailableQuantity ?: 0,
                        meta = itemData?.additionalInfo,
                        merchantType = itemData?.merchantType,
                        productName = itemData?.name,
                        merchantId = itemData?.merchantId,
                        price = itemData?.price,
                        mrp = itemData?.mrp?.toDouble(),
                        inventory = itemData?.inventory,
                        imageUrl = itemData?.imageUrl,
                        unit = itemData?.unit,
                        groupId = itemData?.groupId,
                        attributes = itemData?.attributes
                    ),
                    countType = CountType.DEFAULT
                )
            )
        )
    }
}
