/*
 * A HashMap from string keys to action lists that also carries an extra untyped payload.
 */
package com.calvizo.calvizoCommonsKit.models.subscribers

import com.zomato.ui.atomiclib.data.action.ActionItemData

class SubscriberMap : HashMap<String, List<ActionItemData>>() {

    var data: Any? = null

    companion object {
        const val COMMON_ACTIONS = "common_actions"
    }

}
