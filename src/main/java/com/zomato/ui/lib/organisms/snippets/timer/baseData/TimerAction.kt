/*
 * Actions a timer can request; the only one defined is hiding the timer element.
 */
package com.zomato.ui.lib.organisms.snippets.timer.baseData

sealed class TimerAction {
    data object HideTimerElement : TimerAction()
}
