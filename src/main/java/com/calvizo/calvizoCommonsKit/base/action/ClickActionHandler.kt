/*
 * Runs a fixed list of actions once a Context arrives, by handing it and the actions to the
 * library callback registered in CommonsKitConfig.
 */
package com.calvizo.calvizoCommonsKit.base.action

import android.content.Context
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClickActionHandler(clickActions: List<ActionItemData>) : ContextConsumer {
    @JvmField
    val actions: List<ActionItemData>

    init {
        actions = clickActions
    }

    /**
     * Actions run again on every call. The cast throws ClassCastException if the registered
     * callback is not a QuickDeliveryLib.
     */
    override fun attachContext(context: Context) {
        (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).performActions(
            context, actions
        )
    }
}
