/*
 * Reduces the saved-actions slice of the app state, kept under GlobalSavedActionState.TYPE:
 * SetActions stores a list of actions under a key and RemoveActions drops that key, while any
 * other action returns the slice as it was.
 */
package com.calvizo.calvizoCommonsKit.store.globalActions.modifiers

import com.calvizo.calvizoCommonsKit.store.globalActions.actions.GlobalSavedAction.RemoveActions
import com.calvizo.calvizoCommonsKit.store.globalActions.actions.GlobalSavedAction.SetActions
import com.calvizo.calvizoCommonsKit.store.globalActions.state.GlobalSavedActionState
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier

class GlobalSavedActionsStateModifier : StateModifier() {

    override val name: String
        get() = GlobalSavedActionState.TYPE

    override val defaultState: Any
        get() = GlobalSavedActionState()

    override fun reduce(appState: Map<String, Any>, action: Action2): Any {
        // A missing slice, or one of another type, becomes a fresh state with an empty map.
        var state = appState[name] as? GlobalSavedActionState ?: GlobalSavedActionState()

        when (action) {
            is SetActions -> {
                // Writes into the existing map, so the object returned is the one read from
                // appState; an existing key gets its list replaced.
                state.actionMap[action.key] = action.actions
            }

            is RemoveActions -> {
                state.actionMap.remove(action.key)
            }

            else -> {

            }
        }

        return state
    }
}
