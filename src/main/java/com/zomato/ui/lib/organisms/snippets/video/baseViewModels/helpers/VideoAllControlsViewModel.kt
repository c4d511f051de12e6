package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * The host of video snippets with all controls, as their view models reach it through a weak
 * reference: it opens the full screen player and hears when a video has played to its end.
 */
interface VideoAllControlsViewModel {
    /**
     * Asks the host to continue [data] full screen from [playbackInfo], the inline player's
     * position and volume at the time of the click.
     */
    fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)

    /**
     * Tells the host that playback reached the end; the return value says whether the host
     * handled it.
     */
    fun videoPlaybackEnded(): Boolean
}
