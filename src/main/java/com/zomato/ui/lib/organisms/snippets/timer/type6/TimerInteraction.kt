/*
 * Callbacks for a type 6 timer's tag click, snippet click and completion, each passing an optional
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TimerInteraction {

    fun onTimerType6TagClicked(actionItemData: ActionItemData?)

    fun onTimerType6Clicked(actionItemData: ActionItemData?)

    fun onType6TimerComplete(actionItemData: ActionItemData?)
}
