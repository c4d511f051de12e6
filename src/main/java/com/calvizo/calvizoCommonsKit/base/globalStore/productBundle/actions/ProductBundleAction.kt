/*
 * Holds the action payloads for product bundle changes: adding or removing an offer by id, adding
 * or removing a cart item in an offer, and updating a customisation.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state.BundleOfferData
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.droidflux.interfaces.Action2

/**
 * Acts only as a namespace for the nested, stateless action classes.
 */
class ProductBundleAction {
    data class AddProductBundleOfferData(
        val offerId: String?,
        val bundleOfferData: BundleOfferData?
    ) : Action2 {
        /**
         * Delegates to Action2's default name(); the other actions do the same.
         */
        override fun name(): String = super.name()
    }
    data class RemoveProductBundleOfferData(val offerId: String?) : Action2 {
        override fun name(): String = super.name()
    }
    data class AddProductToBundle(val offerId: String?, val cartItem: CartItemUiData?) : Action2 {
        override fun name(): String = super.name()
    }
    /**
     * Every field is nullable, including the position.
     */
    data class RemoveProductFromBundle(val offerId: String?, val cartItem: CartItemUiData?, val position: Int?) : Action2 {
        override fun name(): String = super.name()
    }

    data class UpdateProductInBundle(val actionData: UpdateCustomisationActionData): Action2 {
        override fun name(): String = super.name()
    }
}
