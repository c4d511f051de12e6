/*
 * Holds the cart's items as observable state and counts how many of a product are in the cart or
 * in a bundle offer.
 */
package com.calvizo.calvizoCommonsKit.cart

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero

object CartManager {

    // Items currently in the cart
    val cartItems = MutableLiveData<List<CartItemData>>()

    /**
     * A non-null bundleOfferId switches the source from cartItems to that bundle's products,
     * merged out of the preferences manager's state map and each wrapped as CartItemData; a null
     * id reads cartItems.value, which may be null before anything is posted.
     */
    fun getItemQuantity(
        productId: Int?,
        options: Set<CustomisationOption>?,
        isCustomisable: Boolean?,
        bundleOfferId: String?,
    ): Int =
        (if (bundleOfferId != null) {

            // if bundleId is not null, search in the bundle's products
            (getDefaultPreferencesManager().state as Map<String, Any>).mergeBundleProducts(bundleOfferId)?.map { CartItemData(cartItemUiData = it) }
        } else {

            // if bundleId is null search in current cart items
            cartItems.value
        })?.firstOrNull {
            // Only the first entry with a matching productId is used, and options and
            // isCustomisable go to that entry's own getItemQuantity; a missing list, entry or
            // quantity stays null until intOrZero turns it into an Int.
            it.cartItemUiData?.productId == productId
        }?.cartItemUiData?.getItemQuantity(options, isCustomisable)
            .intOrZero()
}
