package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

internal class CrystalVideoPlayerListener(
    private val playerView: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    private val snippet: CrystalVideoSnippetType1,
    callbacks: CrystalVideoPlaybackCallbacks
) : MediaSnippetType1ViewModel(playerView, data, callbacks) {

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
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        val vVm = playerView.videoVM
        val p = vVm?.playbackPosition
        
        // A non-positive or null position is ignored, so a zero reading cannot overwrite the
        // stored duration.
        if (p != null && p.toLong() > 0) {
            val snippetData = snippet.currentData
            if (snippetData != null) {
                snippetData.totalVideoDuration = p.toLong()
            }
        }
    }
}
