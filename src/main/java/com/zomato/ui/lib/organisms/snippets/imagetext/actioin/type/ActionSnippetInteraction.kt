package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a button of the action snippet of type 3, with that button's click action.
 */
interface ActionSnippetInteraction {
    fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
}
