package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of the timer snippet of type 2: a tap on its right or bottom button (with that
 * button's action and the snippet's data) and the end of the countdown (with the timer's action).
 */
interface TimerSnippetType2Listener {
    fun onButtonClicked(actionItemData: ActionItemData?, snippetData: TimerSnippetDataType2?)

    fun onTimerFinish(actionItemData: ActionItemData?)
}
