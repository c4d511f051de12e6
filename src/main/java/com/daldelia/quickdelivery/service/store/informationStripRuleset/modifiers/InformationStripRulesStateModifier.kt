/*
 * Reduces the information-strip slice of the app state for each dispatched action. The current
 * slice is read from the state map through the selector, changed according to the action type, and
 * returned; the framework keys it by name. Every action except Reset mutates the existing object
 * in place instead of building a new one.
 */
package com.daldelia.quickdelivery.service.store.informationStripRuleset.modifiers

import com.calvizo.calvizoCommonsKit.base.data.InformationStripOffers
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.selectInformationStripRulesState
import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState

class InformationStripRulesStateModifier : StateModifier() {
    override val name: String get() {
        return InformationStripRulesState.TYPE
    }

    override val defaultState: Any get() {
        return InformationStripRulesState.createDefault()
    }

    override fun reduce(appState: Map<String, Any>, action: Action): Any {
        // The selector falls back to a fresh default when the key is missing or holds another
        // type, so there is always an object to mutate.
        var state = appState.selectInformationStripRulesState()
        when (action) {
            is InformationStripRulesAction.Reset -> {
                state = InformationStripRulesState.createDefault()
            }
            is InformationStripRulesAction.SetNewRuleSet -> {
                // apply changes the same instance that the selector took from appState, so
                // anything holding that reference sees the new values.
                state.apply {
                    informationStripData = action.informationStripData
                    bxGyConfigMap = action.bxGyConfigMap
                }
            }

            is InformationStripRulesAction.SetStripVisibility -> {
                state.apply {
                    isAeroBarVisible = action.isAeroBarVisible
                    isCartStripVisible = action.isCartStripVisible
                    isInformationStripVisible = action.isInformationStripVisible
                }
            }

            is InformationStripRulesAction.RemoveCachedOfferStateMap -> {
                // Clears the cached state of the offer with the given id
                val offerToModify: InformationStripOffers? =
                    state.informationStripData?.multipleRuleSet?.find { it.offerId == action.offerId }
                // A null rule set, null data or no matching offerId leaves the state untouched; a
                // matching offer gets an empty map, not null.
                offerToModify?.stateMap = HashMap()
            }
        }
        // Any action not matched above returns the slice unchanged.
        return state
    }
}
