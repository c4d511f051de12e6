/*
 * Stores preferences as a key-value map in the store's state. Construction registers
 * KeyValueModifier, the companion helpers dispatch Add and Remove actions to it, and the getters
 * read the KeyValueState kept under its TYPE key.
 */
package com.calvizo.preferences.appstore

import com.calvizo.droidflux.AppStore
import com.calvizo.preferences.appstore.keyvalue.actions.KeyValueAction
import com.calvizo.preferences.appstore.keyvalue.modifiers.KeyValueModifier
import com.calvizo.preferences.appstore.keyvalue.state.KeyValueState

class AppStorePreferencesManager : AppStore() {

    init {
        registerStateModifier(KeyValueModifier())
    }

    companion object {
        @JvmStatic
        fun AppStorePreferencesManager.putPreference(
            key: String,
            value: Any,
            fieldValidator: ((Map<String, Any?>) -> Unit)? = null
        ) {
            dispatch(KeyValueAction.Add(key, value), fieldValidator, null)
        }

        @JvmStatic
        fun AppStorePreferencesManager.removePreference(
            key: String
        ) {
            dispatch(KeyValueAction.Remove(key), null, null)
        }

    }
    /**
     * Falls back to a new, unstored empty state when nothing sits under TYPE.
     */
    fun getAllPreferences(): MutableMap<String, Any> =
        (state[KeyValueState.TYPE] as? KeyValueState ?: KeyValueState()).data

    /** Same map as [getAllPreferences], for callers that read it as a property. */
    val allPreferences: MutableMap<String, Any>
        /**
         * Renamed for the JVM because the default getter name would clash with
         * getAllPreferences().
         */
        @JvmName("allPreferences") get() = getAllPreferences()
}
