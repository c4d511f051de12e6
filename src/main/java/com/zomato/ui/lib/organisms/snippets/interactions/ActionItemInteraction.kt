package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the first and second action buttons of a restaurant card, each with its button's action.
 */
interface ActionItemInteraction {
    fun onActionItem1Clicked(actionItemData: ActionItemData?)
    fun onActionItem2Clicked(actionItemData: ActionItemData?)
}
