/*
 * Callback for reacting to one tapped action item or a list of them.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionEventListener {
    fun handleClickActionEvent(actionItemData: ActionItemData?)
    fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?)
}
