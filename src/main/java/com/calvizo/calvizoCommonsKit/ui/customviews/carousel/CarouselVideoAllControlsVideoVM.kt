/*
 * Runs a carousel video page on the shared player view model, keeps controls, seekbar and the
 * playing flag hidden, and reports state to a StateListener. startPlayback stores the resume
 * point, binds the view and chooses audio. playVideo then seeks to that point and marks the model
 * live. release saves the latest position so the next playVideo resumes from it. The released flag
 * and the setExpanded calls flip together in playVideo and release.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.net.Uri
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.utils.ResourceHelperFactory
import com.calvizo.calvizoCommonsKit.utils.extensions.longOrZero
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.time.Duration.Companion.milliseconds

class CarouselVideoAllControlsVideoVM : PlayerViewModel(null) {
    var mediaData: NetworkVideoData? = null
    /**
     * Starts true, and a holder calls release only while it is false: playVideo clears it and
     * release sets it again.
     */
    var released = true
    /**
     * A resume point that playVideo uses once. startPlayback sets it, and so does release.
     */
    private var savedPlaybackInfo: PlaybackInfo? = null
    var playbackListener: StateListener? = null
    private var visibleOnScreen = false

    init {
        // With the shared preference off, startPlayback falls back to false when the config has no
        // hasAudio value, unless the preference changes in between.
        VideoPreferences.setGlobalEnabled(false)
    }

    override fun cancelHide() {}

    override fun createHelper(exoPlayerView: PlayerView?): ZExoPlayerViewHelper {
        // Uses the cookie-aware source factory and the shared video cache. A null data gives an
        // empty URI, and a null builder result falls back to the base helper.
        val configProvider = ZToroManager.getInstance(exoPlayerView?.context)
        val dataSourceConfig = configProvider.defaults().builder()
        dataSourceConfig.mediaSourceFactory = ResourceHelperFactory.getWithCookie()
        dataSourceConfig.cache = ExoPlayerVideoCaching.cache
        return ZExoPlayerViewHelper.Builder().apply {
                container = toroPlayer
                uri = Uri.parse(data?.url ?: "")
                videoConfig = data?.snippetVideoConfig
            }.buildWithSourceFactory(configProvider.createPlayerHelper(dataSourceConfig.build()))
            ?: super.createHelper(exoPlayerView)
    }

    override fun getExpandableVisibility(): Int {
        // 0 and 8 are View.VISIBLE and View.GONE, so the expand button shows only when controls
        // can show and expandable is 1.
        return if (canShowControls() && getVideoConfig()?.expandable == 1) 0 else 8
    }

    override fun getSeekbarVisibility(): Int {
        return 8
    }

    override var isTracking: Boolean
        get() = visibleOnScreen
        set(tracking) {
            visibleOnScreen = tracking
        }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playbackListener?.setProgress(playbackState)
    }

    override fun onResumed() {}

    override fun onStop() {}

    override fun playVideo() {
        super.playVideo()
        savedPlaybackInfo?.let { playbackInfo ->
            helper?.playbackState?.exoPlayer?.seekTo(playbackInfo.resumePosition)
            savedPlaybackInfo = null
        }
        data?.thumbnail?.let {
            setLoadingState(playerState == 3)
        }
        released = false
        playbackListener?.setExpanded(false)
    }

    override fun release() {
        released = true
        playbackListener?.setExpanded(true)
        // Taken before super.release runs, so the next playVideo can seek back to it.
        savedPlaybackInfo = helper?.getLatestPlaybackInfo()
        super.release()
    }

    override fun setControllerVisibility(toShow: Boolean) {
        // Always asks for hidden controls, whatever toShow is.
        super.setControllerVisibility(false)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        listenerRef?.get()?.videoPlaybackEnded()
        onScrubStop(0L)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        super.onPlayingChanged(false)
    }

    fun computeSeekPosition(progress: Int): Long {
        val windowStartTimeMs = helper?.getLatestPlaybackInfo()?.resumePosition?.div(1000) ?: 0L
        val durationMs = helper?.duration?.div(1000) ?: 0L
        return progress * durationMs + windowStartTimeMs
    }

    fun sendVideoStoppedAnalytics(wholeVideoWatched: Boolean) {
        // Example: a duration of 90000 ms gives 90 s and a resume position of 30500 ms gives 30 s.
        // The event then sends 30, or 90 when wholeVideoWatched is true. Nothing is sent when 0 s
        // were watched and the video was not finished.
        val totalDuration = longOrZero(helper?.duration?.milliseconds?.inWholeSeconds)
        val watchedDuration = longOrZero(helper?.getLatestPlaybackInfo()?.resumePosition?.milliseconds?.inWholeSeconds)
        if (watchedDuration > 0 || wholeVideoWatched) {
            val actualWatchedTime = if (wholeVideoWatched) totalDuration else watchedDuration
            val extras = HashMap<String, Long>()
            extras["total_duration"] = totalDuration
            extras["watched_duration"] = actualWatchedTime
            AnalyticsHelper.trackWidgetAction(mediaData, AnalyticsEvent.VideoStopped.event, extras)
        }
    }

    fun startPlayback(
        playerView: PlayerView,
        networkVideoData: NetworkVideoData,
        playbackInfo: PlaybackInfo,
    ) {
        savedPlaybackInfo = playbackInfo
        super.initWithView(playerView, VideoAllControlsType1Data(networkVideoData), playbackInfo)
        // A hasAudio value, when present, decides audio (1 means on). Otherwise the global
        // preference decides.
        setHelperPlayback(networkVideoData.snippetVideoConfig?.hasAudio?.let { it == 1 } ?: VideoPreferences.isGlobalEnabled())
    }
}
