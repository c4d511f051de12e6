/*
 * Connects the player's callbacks to a story screen. They pause the stories pager or move it to
 * the next story, show or hide the loading spinner and background, and pause or resume the story
 * progress animator. createHelper builds the player config, choosing a looping or default media
 * source by story kind, and attaches an analytics collector that holds a
 * PlaybackAnalyticsListener; both are stored on the fragment. Buffering state is shared with the
 * caller through the passed Ref objects, and a saved resume position is applied once, guarded by
 * the fragment's seekApplied flag. Stats events are sent only while UiLibBridge.delegate is
 * non-null.
 */
package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.launch
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.PlayerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class MediaVideoPlayerViewModel(
    private val storyFragment: ZStoryFragmentType4,
    private val buffering: Ref.BooleanRef,
    private val bufferStartTimeRef: Ref.LongRef,
    private val videoData: NetworkVideoData
) : PlayerViewModel(null) {

    /**
     * Showing the controls means the story is paused. Hiding them resets the fragment's error
     * retry count and moves the pager to the next story, which makes this the only place the count
     * returns to zero.
     */
    override fun setControllerVisibility(visibility: Boolean) {
        super.setControllerVisibility(visibility)
        if (visibility) {
            storyFragment.storiesPager?.onStoryPaused()
        } else {
            storyFragment.retryCount = 0
            storyFragment.storiesPager?.onNextStory()
        }
    }

    /**
     * Counts every playback error on the fragment, and the count is checked after it is
     * incremented. With retryCount at 3, the next error makes it 4 and returns false with no
     * retry. Earlier errors re-attach the player only if its view is still visible, then return
     * true.
     */
    override fun handlePlayerError(error: PlaybackException): Boolean {
        storyFragment.retryCount++
        if (storyFragment.retryCount > 3) {
            return false
        }
        toroPlayer?.let {
            if (Common.isPlayableVisible(it)) {
                attachToroPlayer(it)
            }
        }
        return true
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        super.onPlayingChanged(isPlaying)
        // The spinner shows whenever playback is not running, which includes user pauses.
        // binding!! throws if the fragment's view binding has already been cleared.
        storyFragment.binding!!.loadingProgressBar.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new analytics collector and listener on each call, replacing any the fragment held
     * before. It then builds the config and wraps it in a view helper for the current toroPlayer
     * and video URL.
     */
    override fun createHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val context = view?.context
        val toroManager = ZToroManager.getInstance(context)
        var config = toroManager.defaults()

        val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
        val analyticsListener = PlaybackAnalyticsListener(storyFragment)
        storyFragment.playbackAnalyticsListener = analyticsListener
        analyticsCollector.addListener(analyticsListener)
        storyFragment.analyticsCollector = analyticsCollector

        // Outside debug mode, the manager's default config is extended with the shared video cache
        // and a media source factory. In debug mode, a predefined cached classification is used
        // instead. Both paths end by attaching the same collector.
        if (!AtomicLibInit.isDebugMode()) {
            val builder = config.builder()
            builder.cache = ExoPlayerVideoCaching.cache
            // Vibe stories loop and also turn off auto scroll. Default stories play once. Every
            // other kind loops.
            if (storyFragment.isVibeStory()) {
                storyFragment.storyData?.shouldAutoScroll = false
                builder.mediaSourceFactory = MediaSourceBuilder.LOOPING
            } else if (storyFragment.isDefaultStory()) {
                builder.mediaSourceFactory = MediaSourceBuilder.DEFAULT
            } else {
                builder.mediaSourceFactory = MediaSourceBuilder.LOOPING
            }
            builder.analyticsCollector = storyFragment.analyticsCollector
            config = builder.build()
        } else {
            config = when {
                storyFragment.isVibeStory() -> {
                    storyFragment.storyData?.shouldAutoScroll = false
                    toroManager.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE)
                }
                storyFragment.isDefaultStory() -> {
                    toroManager.forClassification(Config.ConfigClassification.DEFAULT_WITH_CACHE)
                }
                else -> {
                    toroManager.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE)
                }
            }
            val builder = config.builder()
            builder.analyticsCollector = storyFragment.analyticsCollector
            config = builder.build()
        }

        val exoplayerHelper = ZToroManager.getInstance(context).createPlayerHelper(config)
        val builderZExoPlayerViewHelper = ZExoPlayerViewHelper.Builder()
        builderZExoPlayerViewHelper.container = this.toroPlayer
        // A missing video data or URL parses to an empty Uri rather than failing here.
        builderZExoPlayerViewHelper.uri = Uri.parse(this.data?.url ?: "")
        builderZExoPlayerViewHelper.videoConfig = this.data?.snippetVideoConfig
        // A container is required, as the base helper's useHardwareDecoder requires it.
        return checkNotNull(builderZExoPlayerViewHelper.buildWithSourceFactory(exoplayerHelper)) {
            "ZExoPlayerViewHelper.Builder: no container set"
        }
    }

    /**
     * Buffering pauses the story progress animator. Ready resumes it unless the fragment is
     * paused. Ended leaves everything as is. Any other state clears the buffering flag and pauses
     * the animator.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Stamps the stall start on every buffering callback, so the reported duration
                // runs from the latest one.
                bufferStartTimeRef.element = System.currentTimeMillis()
                buffering.element = true
                storyFragment.progressAnimator?.pause()
            }
            Player.STATE_READY -> {
                if (storyFragment.isPaused) {
                    storyFragment.progressAnimator?.pause()
                } else {
                    storyFragment.progressAnimator?.resume()
                }
                storyFragment.binding!!.playerView.visibility = View.VISIBLE
                // Only stalls after the first ready state are reported, because hasPlayedOnce is
                // set just below on the first ready. If buffering starts at 10,000 ms and ready
                // arrives at 10,750 ms, "750" is sent.
                if (buffering.element && storyFragment.hasPlayedOnce) {
                    storyFragment.storyData?.id?.let { storyId ->
                        if (UiLibBridge.delegate != null) {
                            AnalyticsTrackingProvider().trackStatsEvent(
                                BaseTrackingData.getBaseTrackingDataObject(storyFragment.storyData?.trackingDataList),
                                hashMapOf<String, Any>(
                                    "var3" to (System.currentTimeMillis() - bufferStartTimeRef.element).toString(),
                                    "var6" to storyId
                                ),
                                "event3"
                            )
                        }
                    }
                    // The flag is cleared only when it was reported. A stall before the first play
                    // stays flagged, but its start time is overwritten by the next buffering
                    // callback.
                    buffering.element = false
                }
                storyFragment.hasPlayedOnce = true
            }
            // Playback ended: buffering flag and animator are left as they are
            Player.STATE_ENDED -> Unit
            else -> {
                // Clearing the flag here means a later ready state without a new buffering
                // callback reports nothing.
                buffering.element = false
                storyFragment.progressAnimator?.pause()
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        storyFragment.firstFrameTime = System.currentTimeMillis()
        storyFragment.binding!!.playerView.visibility = View.VISIBLE
        // Runs on the fragment's lifecycle scope, so the 100 ms delayed hide of the background and
        // spinner is cancelled if that lifecycle is destroyed first.
        storyFragment.lifecycleScope.launch {
            delay(100L)
            storyFragment.binding!!.ivBg.visibility = View.GONE
            storyFragment.binding!!.loadingProgressBar.visibility = View.GONE
        }
        // Whichever of this and onTimelineChanged runs first applies the saved position;
        // seekApplied stops the other from seeking again. A position of zero or less is never
        // applied.
        storyFragment.playbackInfo.resumePosition.let { savedPosition ->
            if (savedPosition > 0 && !storyFragment.seekApplied) {
                seekPlayerTo(savedPosition)
                storyFragment.seekApplied = true
            }
        }
        // Latency is the time from the last resume to the first frame. A resume at 5,000 ms and a
        // first frame at 5,420 ms give 420. Unlike the other events, var6 here carries the
        // videoData object, not the story id.
        val latency = storyFragment.firstFrameTime - storyFragment.lastResumeTime
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackStatsEvent(
                BaseTrackingData.getBaseTrackingDataObject(storyFragment.storyData?.trackingDataList),
                hashMapOf<String, Any>(
                    "var4" to latency,
                    "var6" to videoData
                ),
                "event1"
            )
        }
    }

    /**
     * Same one-time seek guard as onRenderedFirstFrame, for when the timeline arrives before the
     * first frame.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        storyFragment.playbackInfo.resumePosition.let { savedPosition ->
            if (savedPosition > 0 && !storyFragment.seekApplied) {
                seekPlayerTo(savedPosition)
                storyFragment.seekApplied = true
            }
        }
    }

    /**
     * Reports the player's bandwidth estimates for the fragment's current story as stats events.
     */
    class PlaybackAnalyticsListener(private val storyFragment: ZStoryFragmentType4) :
        AnalyticsListener {
        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            // Skips events once the fragment is detached or its activity is finishing or
            // destroyed, because bandwidth callbacks can still arrive then.
            val activity = storyFragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The bitrate is reported divided by 1000 with integer division, so 2,345,678
                // becomes "2345".
                storyFragment.storyData?.id?.let { storyId ->
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackStatsEvent(
                            BaseTrackingData.getBaseTrackingDataObject(storyFragment.storyData?.trackingDataList),
                            hashMapOf<String, Any>(
                                "var3" to (bitrateEstimate / 1000).toString(),
                                "var6" to storyId
                            ),
                            "event2"
                        )
                    }
                }
            }
        }
    }
}
