package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callback of a timeline snippet to its host: the button of a timeline container was tapped.
 */
interface TimelineListener {
    fun onTimelineContainerButtonClicked(data: ButtonData?)
}
