package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class CrystalVideoPlayerListener(
    private val playerView: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    private val snippet: CrystalVideoSnippetType1,
    private val callbacks: CrystalVideoPlaybackCallbacks?
) : MediaSnippetType1ViewModel(playerView, data, callbacks) {

    /**
     * The current position and the duration in ms; either is null while there is no player.
     * The duration is null too while the player does not know it yet.
     */
    private fun currentPlaybackInfo(): Pair<Long?, Long?> {
        val duration = helper?.playbackState?.exoPlayer?.duration?.takeIf { it != C.TIME_UNSET }
        return Pair(playbackPosition, duration)
    }

    /**
     * The base class sets the item from its constructor, before [callbacks] is assigned, so the
     * first item reaches the callbacks only through later calls.
     */
    override fun setItem(item: BaseVideoData?) {
        super.setItem(item)
        val info = currentPlaybackInfo()
        callbacks?.onNewMediaSet(info.second, info.first?.toFloat())
    }

    override fun onScrubEnd() {
        super.onScrubEnd()
        callbacks?.onManualSkip(currentPlaybackInfo())
    }

    /**
     * The base handling runs first, then the snippet UI is adjusted. The checks are on ExoPlayer's
     * state values: 2 means buffering, 3 ready and 4 ended.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        val type = snippet
        
        when (playbackState) {
            2 -> {
                val snippetData = snippet.currentData
                if (snippetData != null) {
                    // Buffering stops the progress bar animation flag and shows the buffering
                    // icon.
                    snippetData.videoProgressBarAnimating = false
                }
                snippet.bufferingIcon.visibility = View.VISIBLE
            }
            3 -> {
                snippet.customThumbnailView.visibility = View.GONE
                
                val snippetData = snippet.currentData
                // When ready, the controls are shown unless playback has already ended. This keeps
                // the end-of-video control state from being overridden.
                if (snippetData == null || !snippetData.hasPlaybackEnded) {
                    snippet.handleVideoControlsVisibility(true)
                }
                
                snippet.videoProgressBar.visibility = View.GONE
                snippet.bufferingIcon.visibility = View.GONE
            }
            4 -> {
                type.videoProgressBar.visibility = View.GONE
            }
        }
        // The snippet's own reactions to the state follow the view updates above.
        when (playbackState) {
            Player.STATE_IDLE -> callbacks?.onVideoIdle(currentPlaybackInfo())
            Player.STATE_BUFFERING -> callbacks?.onVideoBuffering(currentPlaybackInfo())
            Player.STATE_READY -> if (playWhenReady) callbacks?.onVideoPlaying(currentPlaybackInfo())
            Player.STATE_ENDED -> callbacks?.onVideoEnded()
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        val p = currentPlaybackInfo().second
        
        // A non-positive or null duration is ignored, so a zero reading cannot overwrite the
        // stored duration.
        if (p != null && p.toLong() > 0) {
            val snippetData = snippet.currentData
            if (snippetData != null) {
                snippetData.totalVideoDuration = p.toLong()
            }
        }
    }
}
