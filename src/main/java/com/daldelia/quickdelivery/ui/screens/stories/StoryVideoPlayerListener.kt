/*
 * Adapts the shared video player model to one story fragment. It builds the player helper with the
 * shared video cache and a fixed buffering policy, then turns player events into changes on the
 * fragment. A ready state allows resuming and syncs the fragment's animations; any other state
 * pauses the progress and overlay animators; the first rendered frame hides the background image.
 * View changes are made only while the fragment is resumed.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.net.Uri
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

class StoryVideoPlayerListener(val fragment: BStoryType1Fragment) : PlayerViewModel(null) {

    override fun onStop() {}

    override fun createHelper(view: PlayerView?): ZExoPlayerViewHelper {

        val manager = ZToroManager.getInstance(fragment.context)
        // The config takes no data source factory: the player's data sources are made when the
        // media source is built, reading through the cache set here.
        val config = manager.defaults()
            .builder()
            .apply {
                cache = ExoPlayerVideoCaching.cache
                // Buffers at least and at most 50 s, starts playback after 0.5 s of media, and
                // resumes after 3 s following a rebuffer.
                loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(50000, 50000, 500, 3000)
                    .build()
            }
            .build()
        val sourceFactory = manager.createPlayerHelper(config)
        return ZExoPlayerViewHelper.Builder().apply {
            container = toroPlayer
            // A missing URL falls back to an empty string, so Uri.parse never gets null.
            uri = Uri.parse(data?.url ?: "")
            videoConfig = data?.snippetVideoConfig
        }.buildWithSourceFactory(sourceFactory)!!
    }

    override fun handlePlayerError(error: PlaybackException): Boolean {
        // Retry playback at most three times before giving up
        fragment.progressIndex += 1
        // The counter lives on the fragment and is not reset in this class: the first three errors
        // return true, and the fourth returns false.
        if (fragment.progressIndex > 3)
            return false

        toroPlayer?.let { player ->
            if (Common.isPlayableVisible(player)) {
                // Reattaches only when the player view is visible; true is still returned, marking
                // the error as handled.
                attachToroPlayer(player)
            }
        }

        return true
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        super.onPlayingChanged(isPlaying)
        if (fragment.isResumed)
            fragment.binding.progressBarVideo.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    override fun release() {
        helper?.pause()
        super.release()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        if (fragment.isResumed.not())
            return

        if (playbackState == Player.STATE_READY) {
            fragment.resumeAllowed = true
            when {
                // When isStoryResumed is set, the animations are paused even though the video is
                // ready.
                fragment.isStoryResumed -> fragment.pauseAnimations()
                else -> fragment.resumeAnimations()
            }
            fragment.binding.playerView.visibility = View.VISIBLE
        } else {
            fragment.progressAnimator?.pause()
            fragment.overlayAnimator?.pause()
            fragment.resumeAllowed = false
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        if (fragment.isResumed)
            fragment.binding.bgImage.visibility = View.GONE
    }
}
