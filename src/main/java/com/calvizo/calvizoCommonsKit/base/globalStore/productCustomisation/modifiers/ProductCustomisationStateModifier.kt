/*
 * Reduces product customisation actions into one slice of a shared app-state map. The slice's key
 * comes from buildStateKey(stateId). reduce reads the current slice through
 * findProductCustomisationState with the same stateId. It returns a copy in which only the fields
 * named by the action are replaced. Any action that is not a ProductCustomisationChangeAction
 * returns the slice unchanged.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.modifiers

import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.actions.ProductCustomisationChangeAction
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.selectors.findProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier

/**
 * stateId may be null. It is passed to both the key builder and the lookup, so the name this
 * modifier registers under and the slice it reads are derived from the same id.
 */
class ProductCustomisationStateModifier(private val stateId: Int?) : StateModifier() {

    override val name: String get() = ProductCustomisationState.StateKeys.buildStateKey(stateId)

    /**
     * Each read builds a new ProductCustomisationState, so no instance is shared between reads of
     * the default.
     */
    override val defaultState: Any get() {
        return ProductCustomisationState()
    }

    override fun reduce(appState: Map<String, Any>, action: Action2): Any {
        // The current slice is the base for every copy below. Fields an action does not name keep
        // their values from here.
        val productCustomisationStateData = appState.findProductCustomisationState(stateId)
        return when (action) {
            is ProductCustomisationChangeAction.UpdateCustomisationOptions -> {
                productCustomisationStateData.copy(
                    defaultProductDetails = action.defaultProductDetails,
                    defaultCustomisation = action.defaultCustomisationOptions,
                    selectedCustomisation = action.selectedCustomisationOptions,
                    addOnsCustomisationOptions = action.addOnsCustomisationOptions
                )
            }
            is ProductCustomisationChangeAction.UpdateSelectedCustomisationOptions -> {
                // Both sets are overwritten. Passing an empty add-ons set therefore clears the
                // add-ons, even when only the selection was meant to change.
                productCustomisationStateData.copy(
                    selectedCustomisation = action.selectedCustomisationOptions,
                    addOnsCustomisationOptions = action.addOnsCustomisationOptions
                )
            }
            is ProductCustomisationChangeAction.ResetDefaultData -> {
                // The current choice, the add-ons and productDetails survive this reset.
                productCustomisationStateData.copy(
                    defaultProductDetails = null,
                    defaultCustomisation = emptySet()
                )
            }
            is ProductCustomisationChangeAction.ResetProductCustomisation -> {
                // The add-ons and both defaults survive. For example, a state with two add-ons
                // still holds those two add-ons after this reset.
                productCustomisationStateData.copy(
                    productDetails = null,
                    selectedCustomisation = emptySet()
                )
            }
            is ProductCustomisationChangeAction.SetProductDetails -> {
                productCustomisationStateData.copy(
                    productDetails = action.productDetails
                )
            }
            is ProductCustomisationChangeAction.UpdateDefaultCustomisationOptions -> {
                // Unlike UpdateCustomisationOptions, this leaves the selection and the add-ons as
                // they were.
                productCustomisationStateData.copy(
                    defaultProductDetails = action.productDetails,
                    defaultCustomisation = action.customisationOptions
                )
            }
            else -> {
                // Returns the same instance for actions this modifier does not handle.
                productCustomisationStateData
            }
        }
    }

}
