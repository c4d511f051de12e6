/*
 * Applies KeyValueAction edits to the KeyValueState under TYPE. It changes that state's map in
 * place and returns the same object, so maps already read through getAllPreferences see the
 * update.
 */
package com.calvizo.preferences.appstore.keyvalue.modifiers

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.calvizo.preferences.appstore.keyvalue.actions.KeyValueAction
import com.calvizo.preferences.appstore.keyvalue.state.KeyValueState

class KeyValueModifier : StateModifier() {

    override val name: String = KeyValueState.TYPE

    override val defaultState get() = KeyValueState()

    override fun reduce(appState: Map<String, Any>, action: Action): Any? {
        // A missing or differently typed entry starts from a new empty state.
        val state = (appState[KeyValueState.TYPE] as? KeyValueState) ?: KeyValueState()
        // Actions that are not KeyValueAction match no branch and return the state unchanged.
        when (action) {
            is KeyValueAction.Add -> {
                state.data[action.key] = action.value
            }
            is KeyValueAction.Remove -> {
                state.data.remove(action.key)
            }
            KeyValueAction.RemoveAll -> {
                state.data.clear()
            }
        }
        return state
    }

}
