package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

/**
 * The gallery's side of playback in its pages: video events of the pages' players, the page
 * being shown, whether auto-scroll is on or was stopped by a touch, and each tick of the
 * auto-scroll timer.
 */
interface CarouselPlaybackInteraction : MediaSnippetType1ViewModel.VideoEventListener {
    fun getCurrentItem(): Int
    fun isScrollCancelledViaTouch(): Boolean
    fun shouldAutoScroll(): Boolean
    fun onTimerExecute()
}
