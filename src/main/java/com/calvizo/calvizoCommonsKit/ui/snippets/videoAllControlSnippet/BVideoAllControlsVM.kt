/*
 * Video view model for one snippet that plays its video with controls always visible and holds
 * playback back until the first frame has rendered. startPlayback builds a player helper only when
 * none exists or the data id has changed, then prepares it for the given container. The config's
 * autoplay flag (1 or 0) and data.paused are the shared state: hideControls and playVideo set them
 * toward playing, pausePlayback2 clears them, and setItem and onRenderedFirstFrame read the flag.
 * When playback ends, the video is paused and scrubbed back to 0.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import android.net.Uri
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import java.lang.ref.WeakReference

/**
 * The base gets null; trackingListener is internal so PlaybackTrackerAdapter can forward play and
 * pause events to it.
 */
class BVideoAllControlsVM(
    internal val trackingListener : PlaybackTrackListener? = null
) : VideoControlsViewModel(null) {


    interface PlaybackTrackListener {

        fun trackPlay(
            data: BaseVideoData,
            timeViewed: Long,
            totalDuration: Long,
            autoPlay: Boolean,
            userVideo: Boolean,
        )

        fun trackPause(
            data: BaseVideoData,
            timeViewed: Long,
            totalDuration: Long,
            autoPlay: Boolean,
            userVideo: Boolean,
        )
    }

    init {
        // Runs for every new instance; startPlayback falls back to this preference when mute is
        // null.
        VideoPreferences.setGlobalEnabled(false)
    }

    override fun getAutoHideControls() = false

    /**
     * Stays false until the first frame renders, and until then playVideo does nothing.
     */
    private var firstFrameRendered = false


    override fun startPlayback(
        item: VideoItem,
        containerRef: WeakReference<Container>,
        playbackInfo: PlaybackInfo?,
        autoPlayAllowed: Boolean,
        mute: Boolean?,
        autoplay: Boolean?
    ) {
        // A new item id (for example after setItem) forces a new helper; the same id reuses the
        // existing one.
        if (helper == null || lastPlayedId != data?.id) {
            // The container's context is preferred, with the player view's context as the
            // fallback.
            val context = containerRef.get()?.context ?: item.getPlayerView().context

            // The player reads through the app's video cache (the manager's cached config).
            val manager = ZToroManager.getInstance(context)
            val exoHelper = manager.createPlayerHelper(
                manager.forClassification(Config.ConfigClassification.DEFAULT_WITH_CACHE)
            )

            val videoHelperBuilder = ZExoPlayerViewHelper.Builder().apply {
                container = item
                uri = Uri.parse(data?.url ?: "")
                videoConfig = data?.snippetVideoConfig
                // A null autoplay argument means the video autoplays.
                autoPlay = autoplay ?: true
            }

            helper = videoHelperBuilder.buildWithSourceFactory(exoHelper)
            // Registration and the preferences observer are set up once for each newly built
            // helper.
            registerWithHelper()
            addPreferencesObserver()
        }

        lastPlayedId = data?.id
        helper?.apply {
            // The container is updated on every call, even when the helper is reused, so prepare
            // sees the current one.
            this.containerRef = containerRef
            prepare(playbackInfo, autoPlayAllowed)
        }
        // When mute is null, the global preference is used instead, and the init block
        // has set that to false.
        setHelperPlayback(mute ?: VideoPreferences.globalEnabled)
    }

    /**
     * The player's playing state is ignored here; play state follows data.paused and the autoplay
     * flag instead.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        //do nothing
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // Only the first rendered frame can start autoplay; frames rendered later do not.
        if (!firstFrameRendered) {
            firstFrameRendered = true
            if (data?.snippetVideoConfig?.autoplay == 1) {
                playVideo()
            }
        }
    }

    /**
     * Unlike pausePlayback, this also sets autoplay to 0, so a later setItem keeps the item paused
     * and a first frame no longer autoplays it.
     */
    override fun pausePlayback2() {
        data?.snippetVideoConfig?.autoplay = 0
        data?.paused=true
        applyPlayState(false)
    }

    override fun pausePlayback() {
        data?.paused=true
        super.pausePlayback()
    }

    /**
     * Despite the name, this resumes playback: it marks the item unpaused and autoplaying, shows
     * loading and applies the play state.
     */
    override fun hideControls() {
        data?.paused=false
        setLoadingState(true)
        data?.snippetVideoConfig?.autoplay=1
        applyPlayState(true)
    }

    override fun playVideo() {
        // Calls made before the first frame are dropped; onRenderedFirstFrame calls this again if
        // autoplay is 1.
        if (firstFrameRendered) {
            data?.paused=false
            setLoadingState(true)
            super.playVideo()
        }
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        // The video is left paused at position 0, with autoplay cleared.
        pausePlayback2()
        onScrubStop(0)
    }

    override fun setItem(data: BaseVideoData?) {
        super.setItem(data)
        // Loading is cleared for the new item, and an item whose config has autoplay 0 is paused
        // at once.
        setLoadingState(false)
        if (this.data?.snippetVideoConfig?.autoplay==0) {
            pausePlayback2()
        }
    }
}
