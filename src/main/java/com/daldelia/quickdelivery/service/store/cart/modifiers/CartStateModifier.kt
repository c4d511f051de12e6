/*
 * Reducer for the cart state slice named CART_STATE, which starts from CartState.createDefault().
 * Each reduce call reads the cart state from the app state, takes the container for the current
 * source, applies the matching action to that state and returns it. Item changes merge or remove
 * items by product id.
 */
package com.daldelia.quickdelivery.service.store.cart.modifiers

import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.service.store.cart.actions.CartDataUpdateAction
import com.daldelia.quickdelivery.service.store.cart.actions.CartItemsUpdateAction
import com.daldelia.quickdelivery.service.store.cart.actions.CartSessionMapAction
import com.daldelia.quickdelivery.service.store.cart.actions.CartStateAction
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.service.store.cart.state.CartState
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer

class CartStateModifier : StateModifier() {
    override val name: String get() {
        return "CART_STATE"
    }

    override val defaultState: Any? get() {
        return CartState.createDefault()
    }

    override fun reduce(appState: Map<String, Any>, action: Action2): Any? {
        var state = appState.getCartState()
        val containerMap = state.cartContainerMap
        // Null when the current source has no container yet; the item branches then start from no
        // items and a null cart id.
        val container = containerMap[state.currentCartSource]
        when (action) {
            is CartStateAction.Reset -> {
                state = CartState.createDefault()
            }
            is CartStateAction.ResetQuickCheckoutState -> {
                // Sets the entry to null rather than removing the key, so the map still holds
                // QUICK_CHECKOUT with no container.
                containerMap["QUICK_CHECKOUT"] = null
                state.cartContainerMap = containerMap
            }
            is CartStateAction.UpdateCartSource -> {
                state.currentCartSource = action.source
            }
            is CartStateAction.UpdateCartContainer -> {
                // Items are keyed by product id; entries of the new container replace existing ones
                containerMap[state.currentCartSource] = if (container != null) {
                    // Map addition keeps the key order of the old items and lets the new value
                    // win: old [1:A, 2:B] plus new [2:B2, 3:C] gives [A, B2, C]. In this branch
                    // the cart id comes from the action's container.
                    CartContainer(
                        cartItems = (container.cartItems?.associateBy { it.productId }
                            .orEmpty() + action.container.cartItems?.associateBy { it.productId }.orEmpty()).values
                            .toList(),
                        cartId = action.container.cartId
                    )
                } else {
                    action.container
                }
                state.cartContainerMap = containerMap
            }
            is CartItemsUpdateAction.Add -> {
                val cartItems = (container?.cartItems.orEmpty().associateBy { it.productId } + action.items.associateBy { it.productId }.orEmpty()).values
                    .toList()
                // Same merge as above, but the existing cart id is kept, or it is null when there
                // was no container.
                state.cartContainerMap[state.currentCartSource] = CartContainer(cartItems = cartItems, cartId = container?.cartId)
            }
            is CartItemsUpdateAction.Delete -> {
                val map = container?.cartItems.orEmpty().associateBy { it.productId }.toMutableMap()
                action.items.forEach {
                    // Product ids not in the container are ignored; deleting every item leaves a
                    // container with an empty list.
                    map.remove(it.productId)
                }
                state.cartContainerMap[state.currentCartSource] = CartContainer(cartItems = map.values.toList(), cartId = container?.cartId)
            }
            is CartSessionMapAction.Set -> {
                state.cartSessionMap[action.key] = action.value
            }
            is CartSessionMapAction.Reset -> {
                state.cartSessionMap.clear()
            }
            is CartDataUpdateAction.SetCartData -> {
                state.cartData = action.cartData
            }
        }
        // An action that matches no branch returns the state as it was read.
        return state
    }
}
