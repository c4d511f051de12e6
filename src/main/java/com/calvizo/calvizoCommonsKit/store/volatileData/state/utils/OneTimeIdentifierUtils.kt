/*
 * Reads and adds one-time identifiers through defaultPreferencesManager: a lookup checks the set
 * in the OneTimeIdentifierState slice, and adding dispatches Add for the reducer to apply.
 */
package com.calvizo.calvizoCommonsKit.store.volatileData.state.utils

import com.calvizo.calvizoCommonsKit.store.volatileData.actions.OneTimeIdentifierAction
import com.calvizo.calvizoCommonsKit.store.volatileData.state.OneTimeIdentifierState
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager

object OneTimeIdentifierUtils {

    fun containsOneTimeIdentifier(key: String): Boolean {
        // A missing slice reads as empty, so every key is reported absent.
        val state = defaultPreferencesManager.state[OneTimeIdentifierState.TYPE] as? OneTimeIdentifierState
            ?: OneTimeIdentifierState()
        return state.volatileDataSet.contains(key)
    }

    fun addOneTimeIdentifier(key: String) {
        defaultPreferencesManager.dispatch(OneTimeIdentifierAction.Add(key))
    }

}
