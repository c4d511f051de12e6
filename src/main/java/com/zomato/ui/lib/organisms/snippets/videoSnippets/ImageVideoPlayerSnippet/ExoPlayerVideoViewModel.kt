package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * The player view model of the image-video player snippet. The snippet keeps its player hidden
 * behind the thumbnail: the loader shows while the video buffers, and once it is ready the player
 * is shown and the thumbnail and loader hidden. Playback errors are retried, counted on the
 * snippet's [VideoPlayerHelper], up to [MAX_RETRY_COUNT] times.
 */
class ExoPlayerVideoViewModel(
    private val videoPlayerView: PlayerView,
    private val loaderView: View?,
    private val thumbnailView: View?,
    private val videoPlayerHelper: VideoPlayerHelper,
    videoData: VideoAllControlsType1Data,
) : PlayerViewModel(null) {

    init {
        setItem(videoData)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> loaderView?.visibility = View.VISIBLE
            Player.STATE_READY -> {
                loaderView?.visibility = View.GONE
                thumbnailView?.visibility = View.GONE
                videoPlayerView.visibility = View.VISIBLE
            }
            else -> loaderView?.visibility = View.GONE
        }
    }

    /**
     * The retry count is raised before the check and is kept by the snippet across view models,
     * so a video that keeps failing stops being retried after [MAX_RETRY_COUNT] errors.
     */
    override fun handlePlayerError(error: PlaybackException): Boolean {
        if (++videoPlayerHelper.retryCount > MAX_RETRY_COUNT) {
            return false
        }
        toroPlayer?.run {
            // Re-attaching is skipped while the player is not visible; the error still counts as
            // handled.
            if (Common.isPlayableVisible(this)) {
                attachToroPlayer(this)
            }
        }
        return true
    }

    companion object {
        /** Errors retried per snippet before the error is shown. */
        const val MAX_RETRY_COUNT = 3
    }
}
