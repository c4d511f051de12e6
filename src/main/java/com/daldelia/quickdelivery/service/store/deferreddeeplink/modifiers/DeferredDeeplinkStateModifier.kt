/*
 * Reduces deferred-deeplink actions into a DeferredDeeplinkState stored under
 * DeferredDeeplinkState.TYPE, the same key this modifier reports as its name.
 */
package com.daldelia.quickdelivery.service.store.deferreddeeplink.modifiers

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.service.store.deferreddeeplink.actions.DeferredDeeplinkAction
import com.daldelia.quickdelivery.service.store.deferreddeeplink.state.DeferredDeeplinkState

class DeferredDeeplinkStateModifier : StateModifier() {

    override val name: String get() {
        return DeferredDeeplinkState.TYPE
    }

    override fun reduce(appState: Map<String, Any>, action: Action): Any {
        // Falls back to a fresh state when none is stored yet or the stored value has another type
        val state = appState[DeferredDeeplinkState.TYPE] as? DeferredDeeplinkState
            ?: DeferredDeeplinkState()
        // Any other action leaves the state untouched, and the same instance is still returned.
        when (action) {
            is DeferredDeeplinkAction.SetDeeplink -> {
                // When a stored state was found, the object is changed in place, so the instance
                // already held in appState carries the new deeplink too.
                state.deeplink = action.deeplink
            }

            is DeferredDeeplinkAction.ClearState -> {
                state.deeplink = null
            }
        }
        return state
    }

    override val defaultState: Any
        get() = DeferredDeeplinkState()

}
