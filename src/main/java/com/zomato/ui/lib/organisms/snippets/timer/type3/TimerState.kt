/*
 * A closed set of timer snippet updates: animation toggle, visibility change, new data, or new
 * time text with its progress.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

sealed class TimerState {
    class AnimationToggleState(val enabled: Boolean) : TimerState()
    class VisibilityChangeState(val visible: Boolean) : TimerState()

    class DataUpdateState(val data: TimerSnippetDataType3): TimerState()
    class TimeUpdateState(val time: String, val progress: Float): TimerState()
}
