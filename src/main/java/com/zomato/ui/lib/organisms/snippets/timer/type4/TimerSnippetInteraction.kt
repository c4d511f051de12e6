/*
 * Callbacks that a TimerSnippetType4 host implements to handle the end of the countdown and button
 * taps, each given optional action data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TimerSnippetInteraction {
    fun onTimerSnippetType4TimerCompleted(actionData : ActionItemData?)
    fun onTimerSnippetType4ButtonClicked(actionData : ActionItemData?)
}
