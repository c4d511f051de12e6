package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Playable list item that also exposes the video data the filters read for autoplay and playing
 * state.
 */
interface VideoItem : Playable, ViewRenderer {
    fun getVideoData(): BaseVideoData?

    /**
     * Whether the video may play inside the list; an item that only plays full screen says no.
     */
    fun canPlayInline(): Boolean = true
}
