/*
 * Callbacks through which the countdown snippet hands its tap and timer-completion actions to its
 * host.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type5

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TimerSnippetInteraction {
    fun onTimerSnippetDataType5Clicked(clickAction: ActionItemData?)
    fun onTimerSnippetType5TimerCompleted(timerCompletedAction: ActionItemData?)
}
