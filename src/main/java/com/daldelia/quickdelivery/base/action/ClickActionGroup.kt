/*
 * Performs a group of click actions together: once a context is attached, each action is passed to
 * ActionManager in list order.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClickActionGroup(val clickActions: List<ActionItemData>) : ContextConsumer {

    override fun attachContext(context: Context) {
        clickActions.forEach { ActionManager.performAction(context, it) }
    }
}
