package com.daldelia.quickdelivery.common.preferences

import com.calvizo.preferences.PreferencesManager

/**
 * The regular cart's id as kept in the app preferences under "cart_id", where
 * CartDataProvider.getCartId reads it back.
 */
object CartPreferences {
    private const val CART_ID = "cart_id"

    @JvmStatic
    fun saveCartId(cartId: String) {
        PreferencesManager.instance.putString(CART_ID, cartId)
    }

    /** The stored id; empty when no cart id is stored. */
    @JvmStatic
    fun getCartId(): String = PreferencesManager.instance.getString(CART_ID, "")

    @JvmStatic
    fun clearCartId() {
        PreferencesManager.instance.remove(CART_ID)
    }
}
