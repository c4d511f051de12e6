/*
 * Payloads the renderer applies to a bound timer: play or pause, reset, or show remaining time.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

sealed class TimerType6Action {
    data class PlayOrPauseTimer(val shouldPause: Boolean) : TimerType6Action()
    data object ResetType6Timer : TimerType6Action()
    data class UpdateTimerUI(val millisLeft: Long) : TimerType6Action()
}
