package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.service.store.cart.actions.CartItemsUpdateAction
import com.zomato.ui.atomiclib.data.IdentificationData

// Variant 0 dispatches the collected cart items to the store; every other variant collects identification data.
class CartCallback(val variant: Int, val one: ArrayList<Any?>): (Any?) -> Unit {
    /**
     * The value is cast unchecked; a wrong type throws ClassCastException rather than being
     * ignored.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 only asserts the value is a Map and then dispatches the cart items
                // in the collected list, not the value itself.
                value as Map<*, *>
                defaultPreferencesManager.dispatch(CartItemsUpdateAction.Add(ArrayList(one.filterIsInstance<CartItem>())))
            }
            else -> {
                // Any other variant appends the value to the shared list, from which the variant 0 path
                // later takes only the CartItem entries.
                one.add(value as IdentificationData)
            }
        }
    }

}
