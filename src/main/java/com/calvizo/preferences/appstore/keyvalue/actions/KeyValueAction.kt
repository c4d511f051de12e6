/*
 * Lists the edits KeyValueModifier applies to the preference map: set one key, drop one key, or
 * clear all.
 */
package com.calvizo.preferences.appstore.keyvalue.actions

import com.calvizo.droidflux.interfaces.Action

sealed class KeyValueAction : Action {

    final override fun name(): String = super.name()

    data class Add(val key: String, val value: Any) : KeyValueAction()
    data class Remove(val key: String) : KeyValueAction()
    data object RemoveAll : KeyValueAction()

}
