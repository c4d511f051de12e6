/*
 * Callbacks a host implements to react to the cancel-order timer snippet; in
 * CancelOrderTimerSnippet itself, only onCancelOrderTimerEnd is called directly, when the timer is
 * already finished or later finishes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CancelOrderTimerInteraction {
    fun onCancelOrderTimerSnippetClicked(actionItemData: ActionItemData)
    fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    fun onCancelOrderTimerEnd(data: CancelOrderTimerData)
}
