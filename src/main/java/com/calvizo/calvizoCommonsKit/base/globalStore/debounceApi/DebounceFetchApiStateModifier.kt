/*
 * Reduces debounce actions for a single page into its DebounceFetchApiState, reading the current
 * entry from the app state or starting empty.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi

import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier

class DebounceFetchApiStateModifier(
    val pageId : Int
) : StateModifier() {

    /**
     * Matches the key getDebounceState reads, so page 3 gives DEBOUNCE_FETCH_API_STATE_3.
     */
    override val name: String
        get() = "DEBOUNCE_FETCH_API_STATE_" + pageId

    override val defaultState: Any get() = DebounceFetchApiState()

    override fun reduce(appState: Map<String, Any>, action: Action2): Any {
        val currentState = appState.getDebounceState(pageId)
        if (action is DebounceFetchApiAction && action.pageId == pageId) {
            return when (action) {
                is DebounceFetchApiAction.StoreSuccess -> currentState.apply {
                    // Mutates the existing map in place and returns that same instance.
                    stateMap[action.snippetId] = action.state
                }
            }
        }
        return currentState
    }
}
