/*
 * Reduces the one-time identifier slice kept under OneTimeIdentifierState.TYPE: Add puts a key
 * into its set and RemoveAll swaps in a new empty state, while other actions return the slice
 * unchanged.
 */
package com.calvizo.calvizoCommonsKit.store.volatileData.modifiers

import com.calvizo.calvizoCommonsKit.store.volatileData.actions.OneTimeIdentifierAction.Add
import com.calvizo.calvizoCommonsKit.store.volatileData.actions.OneTimeIdentifierAction.RemoveAll
import com.calvizo.calvizoCommonsKit.store.volatileData.state.OneTimeIdentifierState
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier

class OneTimeIdentifierModifier : StateModifier() {

    override val name: String
        get() = OneTimeIdentifierState.TYPE

    override val defaultState: Any
        get() = OneTimeIdentifierState()

    override fun reduce(appState: Map<String, Any>, action: Action2): Any {
        var state = appState[name] as? OneTimeIdentifierState ?: OneTimeIdentifierState()

        when (action) {
            is RemoveAll -> {
                // Replaces the object rather than clearing its set, so the old instance keeps its
                // keys.
                state = OneTimeIdentifierState()
            }

            is Add -> {
                // Adds to the existing set in place; a duplicate key leaves the set unchanged.
                state.volatileDataSet.add(action.key)
            }

            else -> {

            }
        }

        return state
    }
}
