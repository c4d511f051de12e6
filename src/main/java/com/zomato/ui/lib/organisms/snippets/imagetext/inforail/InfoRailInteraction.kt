/*
 * Declares what a rail host must handle on top of the shared video controls contract: clicks on
 * image tiles, and playback analytics for video tiles (play, pause, sound toggle, error and start
 * lag), each given the tile's video data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface InfoRailInteraction : VideoAllControlsViewModel {
    fun onItemClicked(item: RailItemsData?)

    fun trackPlay(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlayed: Boolean,
        isMuted: Boolean
    )

    fun trackPause(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isAutoPlayed: Boolean,
        isMuted: Boolean
    )

    fun trackSoundToggle(videoData: BaseVideoData, mute: Boolean, playerPosition: Long)
    fun trackError(data: BaseVideoData)
    fun trackVideoLag(data: BaseVideoData, position: Long, lagType: String)
}
