/*
 * Declares one contract: handle a possibly null ActionItemData and return a Boolean result.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionHandler2 {
    fun handleAction(actionItemData: ActionItemData?): Boolean
}
