/*
 * Drives a muted, autoplaying banner video on top of StaticVideoViewModel. startPlayback builds a
 * ZExoPlayerViewHelper once per data id and prepares it in the given container. Player callbacks
 * then rewind the video when it ends, pass the state to playerListener, and collapse or expand
 * that listener. autoPlayPending is set at construction and on release, and the first playVideo
 * clears it, so that first automatic start skips the loading state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet

import android.net.Uri
import androidx.media3.common.Player
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import java.lang.ref.WeakReference

open class VideoAutoPlaySnippetVM : StaticVideoViewModel(null) {
    var volume = 0f
    var playerListener: StateListener? = null
    /**
     * Stays true until the first playVideo after construction or release; while it is true,
     * playVideo passes false to setLoadingState.
     */
    var autoPlayPending = true

    override fun getVideoAspectRatio(): Float {
        return volume
    }

    /**
     * The banner never shows a controller: every request reaches the base class as hidden.
     */
    override fun setControllerVisibility(shouldShow: Boolean) {
        super.setControllerVisibility(false)
    }

    /** With no controller on the banner, hiding the controls resumes playback. */
    override fun hideControls() {
        data?.paused = false
        applyPlayState(true)
    }

    /** Pauses the banner video and tells the helper that playback stopped. */
    override fun pausePlayback2() {
        data?.paused = true
        applyPlayState(false)
    }

    override fun onFadeProgress(progress: Float) {
        volume = progress
    }

    /**
     * The flag is ignored, and the helper is muted on every call, including the one at the end of
     * startPlayback.
     */
    override fun setHelperPlayback(setHelperPlaybackEnabled: Boolean) {
        helper?.mute()
    }

    override fun startPlayback(
        item: VideoItem,
        containerRef: WeakReference<Container>,
        playbackInfo: PlaybackInfo?,
        autoPlayAllowed: Boolean,
        mute: Boolean?,
        autoplay: Boolean?
    ) {
        // A new helper is built only when none exists or the data id differs from the last one
        // played, so rebinding the same item reuses its player.
        if (helper == null || lastPlayedId != data?.id) {
            // The banner plays through the manager's cached player config, so a replayed banner
            // reads from the app's video cache.
            val manager = ZToroManager.getInstance(containerRef.get()?.context ?: item.getPlayerView().context)
            val sourceFactory = manager.createPlayerHelper(
                manager.forClassification(Config.ConfigClassification.DEFAULT_WITH_CACHE)
            )
            helper = ZExoPlayerViewHelper
                .Builder()
                .apply {
                    container = item
                    uri = Uri.parse(data?.url ?: "")
                    videoConfig = data?.snippetVideoConfig
                    autoPlay = autoplay ?: true
                }
                .buildWithSourceFactory(sourceFactory)
            registerWithHelper()
            addPreferencesObserver()
        }
        lastPlayedId = data?.id
        helper?.run {
            // This runs for both new and reused helpers, so a recycled view gets its current
            // container before prepare.
            this.containerRef = containerRef
            prepare(playbackInfo, autoPlayAllowed)
        }
        setHelperPlayback(mute ?: VideoPreferences.globalEnabled)
    }

    override fun onPlayingChanged(playing: Boolean) {
        super.onPlayingChanged(false)

    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        // On STATE_ENDED, playback is scrubbed back to position 0 before the state reaches the
        // listener.
        if(playbackState == Player.STATE_ENDED) {
            onScrubStop(0)
        }
        playerListener?.setProgress(playbackState)
    }

    override fun playVideo() {
        super.playVideo()
        // Example: the player is READY but this is the first play since release, so false is
        // passed. The check runs only when data has a thumbnail.
        data?.thumbnail?.let { setLoadingState(playerState == Player.STATE_READY && !autoPlayPending) }
        autoPlayPending = false
        playerListener?.setExpanded(false)

    }

    override fun release() {
        autoPlayPending = true
        playerListener?.setExpanded(true)
        super.release()
    }
}
