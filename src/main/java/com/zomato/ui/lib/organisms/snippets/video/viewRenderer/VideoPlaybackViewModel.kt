/*
 * Per-row view model for all-controls videos that updates the item data's paused flag and autoplay
 * setting on each play, pause and end event, then hands off to the base playback logic.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

import java.lang.ref.WeakReference

class VideoPlaybackViewModel(reference: WeakReference<*>) :
    VideoControlsViewModel(reference as WeakReference<out VideoAllControlsViewModel>?)  {

    override fun isAutoPlayAllowed(): Boolean {
        return false
    }

    /**
     * Starts playback: it clears paused and sets autoplay to 1, then applies the playing state
     * even if data is null.
     */
    override fun hideControls() {
        data?.paused = false
        data?.snippetVideoConfig?.autoplay = 1
        applyPlayState(true)
    }

    override fun pauseVideo() {
        pausePlayback()
    }

    override fun pausePlayback2() {
        data?.snippetVideoConfig?.autoplay = 0
        data?.paused = true
        applyPlayState(false)
    }

    override fun pausePlayback() {
        data?.paused = true
        super.pausePlayback()
    }

    override fun playVideo() {
        data?.paused = false
        super.playVideo()
    }

    /**
     * An ended video is left paused with autoplay 0, is scrubbed to 0 and leaves the loading
     * state.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        pausePlayback2()
        onScrubStop(0L)
        setLoadingState(false)
    }
}
