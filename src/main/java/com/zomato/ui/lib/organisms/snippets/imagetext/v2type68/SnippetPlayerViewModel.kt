/*
 * Mirrors media player events onto one ImageTextSnippetView by writing to that view's internal
 * fields. It retries playback errors against the view's errorCount. On buffering, ready and ended
 * states it switches the loader, image, video container, thumbnail and sound controls. It also
 * records playbackState on the view's data and sets isPlaybackEnded.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class SnippetPlayerViewModel(
    view: PlayerView,
    videoControlData: VideoAllControlsType1Data,
    private val snippetView: ImageTextSnippetView,
    private val networkVideoData: NetworkVideoData,
    playbackInfo: PlaybackInfo,
): PlayerViewModel(view, videoControlData, playbackInfo) {
    /**
     * The count is pre-incremented, so the first three errors return true and the fourth returns
     * false. setMedia resets the count on each binding.
     */
    override fun handlePlayerError(error: PlaybackException): Boolean {
        if (++snippetView.errorCount > 3) {
            return false
        }
        // The player is reattached only when it is still visible; otherwise no retry is attempted,
        // but the error is still reported as handled.
        var playable = toroPlayer
        if (playable != null) {
            if (!Common.isPlayableVisible(playable)) {
                playable = null
            }
            playable?.let { attachToroPlayer(it) }
        }
        return true
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        // The base class handles the state first; the cases below then only adjust this snippet's
        // views.
        super.onPlayerStateChanged(playWhenReady, state)

        when (state) {
            Player.STATE_BUFFERING -> {
                snippetView.data?.playbackState = state
                // The loader appears only when shouldShowLoader is exactly true; STATE_READY or
                // STATE_ENDED hides it again.
                if(networkVideoData.shouldShowLoader == true) snippetView.bufferingIcon.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                snippetView.data?.playbackState = state
                snippetView.bufferingIcon.visibility = View.GONE
                // Once a frame is ready, the image and thumbnail are hidden so the video shows
                // through.
                snippetView.imageView.visibility = View.GONE
                snippetView.videoContainer?.visibility = View.VISIBLE
                snippetView.videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.GONE
                snippetView.soundIcon.visibility = View.VISIBLE
                snippetView.topOverlayView.visibility = View.VISIBLE
                snippetView.isPlaybackEnded = false
            }
            Player.STATE_ENDED -> {
                snippetView.data?.playbackState = state
                snippetView.bufferingIcon.visibility = View.GONE
                // Lets the host reset its stored playback info once the video finishes.
                snippetView.resetPlaybackInfoListener()
                snippetView.imageView.visibility = View.VISIBLE
                val snippetConfig = (snippetView.data?.mediaContent?.mediaData as? NetworkVideoData)?.snippetVideoConfig
                // With showPause == 1, the player view stays visible with the thumbnail over it.
                // Otherwise the whole container is hidden, leaving the image.
                if (snippetConfig?.showPause == 1) {
                    snippetView.videoContainer?.visibility = View.VISIBLE
                    snippetView.videoContainer?.findViewById<PlayerView>(R.id.playerView)?.visibility = View.VISIBLE
                    snippetView.videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.VISIBLE
                } else {
                    snippetView.videoContainer?.visibility = View.GONE
                }
                snippetView.soundIcon.visibility = View.GONE
                snippetView.topOverlayView.visibility = View.GONE
                // This makes the view's playbackInfo getter return null until the next
                // STATE_READY.
                snippetView.isPlaybackEnded = true
            }
        }
    }
}
