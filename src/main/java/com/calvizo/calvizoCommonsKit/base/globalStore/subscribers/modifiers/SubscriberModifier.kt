/*
 * Reduces subscriber actions into the SubscriberState kept under SubscriberState.TYPE: an upsert
 * writes the trigger for its type, a remove deletes one, and remove-all empties the map.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.modifiers

import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors.getSubscriberState
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier

class SubscriberModifier : StateModifier() {

    override val name: String
        get() = SubscriberState.TYPE

    override val defaultState: Any get() = SubscriberState()

    override fun reduce(appState: Map<String, Any>, action: Action): Any {
        val currentState = appState.getSubscriberState()
        when (action) {
            is SubscriberAction.Upsert -> {
                // Replaces any earlier entry for this type; with isForced, a fresh random id makes
                // the new entry unequal to the old one even when the data matches.
                currentState.triggers[action.type] = action.data.toSubscriberStoreData(action.isForced)
            }

            is SubscriberAction.Remove -> {
                currentState.triggers.remove(action.type)
            }

            is SubscriberAction.RemoveAll -> {
                currentState.triggers.clear()
            }
        }

        // Returns the same instance it mutated, not a copy; any other action falls through and
        // returns it unchanged.
        return currentState
    }
}
