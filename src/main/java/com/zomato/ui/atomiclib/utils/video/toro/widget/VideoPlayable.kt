package com.zomato.ui.atomiclib.utils.video.toro.widget

import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * A [Playable] item that shows a video of the server's data, and hears when its view comes onto and
 * leaves the window.
 */
interface VideoPlayable : Playable {

    /** The video this item plays. */
    fun getVideoData(): BaseVideoData?

    /** Its view was attached to the window. */
    fun onAttachToWindow()

    /** Its view was detached from the window. */
    fun onDetachFromWindow()
}
