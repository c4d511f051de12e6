/*
 * Reducer for the variant slice of the store: it reads the VariantState kept under
 * VariantState.TYPE, writes the action's mapping into one of its two maps keyed by group id, and
 * returns that same object, mutated in place.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.modifiers

import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.actions.VariantActions
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.selectVariantState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.VariantDetails
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.VariantState
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier
import java.util.concurrent.ConcurrentHashMap

class ProductStateModifier : StateModifier() {
    override val name: String get() {
        return VariantState.TYPE
    }

    override val defaultState: Any get() = VariantState(ConcurrentHashMap(), ConcurrentHashMap())

    override fun reduce(
        appState: Map<String, Any>,
        action: Action2,
    ): Any {
        // A missing slice, or one that is not a VariantState, yields a new empty VariantState from
        // the selector.
        val state = appState.selectVariantState()
        // The action type picks the map; a repeated groupId replaces the earlier entry, and any
        // other action returns the state unchanged.
        when (action) {
            is VariantActions.Update -> state.variantMap[action.payload.groupId] =
                VariantDetails(
                    action.payload.variantProductId,
                    action.payload.groupTypeId,
                    action.payload.bundleOfferId,
                )

            is VariantActions.UpdateDefaultVariantMap -> state.defaultVariantMap[action.payload.groupId] =
                VariantDetails(
                    action.payload.variantProductId,
                    action.payload.groupTypeId,
                    action.payload.bundleOfferId,
                )
        }
        return state
    }
}
