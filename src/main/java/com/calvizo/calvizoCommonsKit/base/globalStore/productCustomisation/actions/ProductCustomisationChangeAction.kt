/*
 * Defines the actions a state modifier reduces into a product customisation state. Each one names
 * which fields of that state it replaces or clears. The other fields stay as they were, so callers
 * pick the action that touches only the fields they mean to change.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.droidflux.interfaces.Action2

sealed interface ProductCustomisationChangeAction : Action2 {
    /**
     * Replaces the default options, the current choice, the add-ons and the default product
     * details in one step. productDetails is left as it was.
     */
    data class UpdateCustomisationOptions(
        val defaultCustomisationOptions: Set<CustomisationOption>,
        val selectedCustomisationOptions: Set<CustomisationOption>,
        val addOnsCustomisationOptions: Set<CustomisationOption>,
        val defaultProductDetails: ProductCustomisationState.ProductDetails?
    ) : ProductCustomisationChangeAction

    /**
     * Replaces only the current choice and the add-ons. The defaults are kept, so a later
     * comparison against them still has the original values.
     */
    data class UpdateSelectedCustomisationOptions(
        val selectedCustomisationOptions: Set<CustomisationOption>,
        val addOnsCustomisationOptions: Set<CustomisationOption>,
    ) : ProductCustomisationChangeAction
    /**
     * Clears productDetails and the current choice. The add-ons and both defaults are kept.
     */
    data object ResetProductCustomisation : ProductCustomisationChangeAction
    /**
     * Clears the default options and the default product details only.
     */
    data object ResetDefaultData : ProductCustomisationChangeAction
    /**
     * Sets productDetails and leaves every option set untouched.
     */
    data class SetProductDetails(
        val productDetails: ProductCustomisationState.ProductDetails
    ) : ProductCustomisationChangeAction

    /**
     * Sets only the defaults (the default options and the default product details); the current
     * choice, the add-ons and productDetails are kept.
     */
    data class UpdateDefaultCustomisationOptions(
        val customisationOptions: Set<CustomisationOption>,
        val productDetails: ProductCustomisationState.ProductDetails?
    ) : ProductCustomisationChangeAction
}
