/*
 * Serializable slice that maps string keys to saved action lists; TYPE is its key in app state.
 */
package com.calvizo.calvizoCommonsKit.store.globalActions.state

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class GlobalSavedActionState(
    val actionMap: MutableMap<String, List<ActionItemData>> = mutableMapOf()
) : Serializable {
    companion object {
        const val TYPE = "GLOBAL_SAVED_ACTION_STATE"
    }
}
