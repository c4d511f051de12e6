package com.daldelia.quickdelivery.base

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.cart.actions.CartSessionMapAction

/**
 * The cart's session values (expanded sections, selected pills, snippet rule sets) that the cart
 * screen keeps in the store's cart session map.
 */
object CartSessionHelper {

    /**
     * Empties the cart session map, so a discarded cart leaves no session values behind.
     */
    @JvmStatic
    fun clearCartSession() {
        getDefaultPreferencesManager().dispatch(CartSessionMapAction.Reset)
    }
}
