package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Adapts performActions to a two-argument function type so it can be passed where such a
 * callback is expected.
 */
internal class HandleChatActionsReference(private val receiver: ChatMainWindowFragment) :
    Function2<List<ActionItemData>, ActionOrigin, Unit> {

    override fun invoke(p1: List<ActionItemData>, p2: ActionOrigin) {
        receiver.performActions(actions = p1, actionOrigin = p2)
    }
}
