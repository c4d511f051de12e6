package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

/**
 * Playback events of the crystal video snippet's player: the end of the video is handled here for
 * the snippet; the player states (idle, buffering, playing, ended), a seek by the user and a new
 * media item are reported to the snippet that creates it. A playback info pair is (position in
 * ms, duration in ms).
 */
internal abstract class CrystalVideoPlaybackCallbacks(
    private val snippet: CrystalVideoSnippetType1
) : MediaSnippetType1ViewModel.VideoEventListener {

    /** The player reached the end of the video. */
    abstract fun onVideoEnded()

    /** The player is buffering. */
    abstract fun onVideoBuffering(playbackInfo: Pair<Long?, Long?>?)

    /** The player is ready and plays. */
    abstract fun onVideoPlaying(playbackInfo: Pair<Long?, Long?>?)

    /** The player went idle (stopped, nothing to play). */
    abstract fun onVideoIdle(playbackInfo: Pair<Long?, Long?>?)

    /** The user moved the playback position with the seek bar. */
    abstract fun onManualSkip(playbackInfo: Pair<Long?, Long?>?)

    /** A new media item was set on the player: its duration and the current position in ms. */
    abstract fun onNewMediaSet(totalTime: Long?, currentMillis: Float?)

    override fun handleExplicitPlay() {}

    override fun onRenderedFirstFrame() {}

    /**
     * The same stored duration is passed as both the played and the total duration, because the
     * video has ended.
     */
    override fun handleVideoEnded() {
        val type = snippet
        val playDuration = type.currentData?.totalVideoDuration
        val totalDuration = type.currentData?.totalVideoDuration
        
        type.trackPlayDuration(playDuration, totalDuration)
        
        val snippetData = type.currentData
        if (snippetData != null) {
            snippetData.hasPlaybackEnded = true
        }
        
        // The icon is set to the not-playing state. The second argument to
        // handleVideoControlsVisibility is false here; the ready-state path calls it with only one
        // argument.
        type.setIconVisibility(false)
        type.handleVideoControlsVisibility(true, false)
        
        val snippetData2 = type.currentData
        val data = snippetData2?.videoData?.media?.mediaData
        // Only network videos have a URL, so the interaction is notified only for
        // NetworkVideoData.
        val url = (data as? NetworkVideoData)?.url
        
        if (url != null) {
            val interaction = type.interaction
            if (interaction != null) {
                interaction.onVideoEnded(url)
            }
        }
    }
}
