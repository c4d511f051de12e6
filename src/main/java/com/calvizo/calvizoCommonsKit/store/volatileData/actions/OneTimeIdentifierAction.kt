/*
 * Actions for the one-time identifier set: add one key, or clear them all.
 */
package com.calvizo.calvizoCommonsKit.store.volatileData.actions

import com.calvizo.droidflux.interfaces.Action2

object OneTimeIdentifierAction {

    class Add(val key: String) : Action2

    object RemoveAll : Action2
}
