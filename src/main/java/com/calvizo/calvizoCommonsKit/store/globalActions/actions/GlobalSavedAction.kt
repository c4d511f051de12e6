/*
 * Two flux actions that share a string key: SetActions carries a list of ActionItemData for that
 * key, while RemoveActions carries only the key.
 */
package com.calvizo.calvizoCommonsKit.store.globalActions.actions

import com.calvizo.droidflux.interfaces.Action
import com.zomato.ui.atomiclib.data.action.ActionItemData

class GlobalSavedAction {
    class SetActions(val key: String, val actions: List<ActionItemData>) :
        Action {
        override fun name(): String {
            return super.name()
        }
    }

    class RemoveActions(val key: String) : Action {
        override fun name(): String {
            return super.name()
        }
    }
}
