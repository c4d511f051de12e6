/*
 * Drives video playback for a type-2 story fragment by extending PlayerViewModel and pushing
 * player events back into that fragment. State changes pause or resume either the fragment's own
 * animator or its external progress callbacks, first-frame rendering fires tracking and hides the
 * placeholder, and player errors are retried up to a limit. Buffering timing lives in three Ref
 * holders passed in from outside, so the buffering flag, ready flag and buffer start time persist
 * across calls and are shared with whoever created them. createHelper builds the player helper
 * with an analytics collector that feeds StoryAnalyticsListener.
 */
package com.zomato.android.zcommons.zStories

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.LoadControlConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class ZStoryPlayerViewModel(
    private val fragment: ZStoryFragmentType2,
    private val bufferingFlag: Ref.BooleanRef,
    private val readyFlag: Ref.BooleanRef,
    private val bufferStartTime: Ref.LongRef
) : PlayerViewModel(null) {

    /**
     * Showing controls calls onStoryPaused and onStoriesResumed; hiding them clears the error
     * counter, so the next story gets fresh retries, then calls onNextStory and onStoriesClosed.
     */
    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(visible)
        if (visible) {
            fragment.progressListener?.onStoryPaused()
            fragment.storyCallbacks?.onStoriesResumed()
        } else {
            fragment.playerErrorCount = 0
            fragment.progressListener?.onNextStory()
            fragment.storyCallbacks?.onStoriesClosed()
        }
    }

    /**
     * The counter is only cleared when controls are hidden, so errors add up across retries: the
     * fourth error makes the count 4, which is over 3, and the method returns false without
     * retrying.
     */
    override fun handlePlayerError(error: PlaybackException): Boolean {
        ++fragment.playerErrorCount // increment num of player errors.
        if (fragment.playerErrorCount > 3) return false
        // The player is re-attached only when the playable is non-null and still visible;
        // otherwise nothing is attached, yet true is still returned.
        playable?.let {
            if (Common.isPlayableVisible(it)) it
            else null
        }?.also { attachToroPlayer(it) }
        return true
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        super.onPlayingChanged(isPlaying)
        fragment.playingIndicatorView?.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val ctx = playerView?.context
        val toroManager = ZToroManager.getInstance(ctx)
        val config = toroManager.getDefaultConfig()
        val analytics = DefaultAnalyticsCollector(Clock.DEFAULT)
        analytics.addListener(StoryAnalyticsListener(fragment))
        // Release builds start from the manager's default config with the shared video cache;
        // debug builds start from the looping-with-cache config; both attach the same analytics
        // collector.
        val configProvider = if (!AtomicLibInit.isDebugMode()) {
            val factory = config.newBuilder().apply {
                setMediaSourceProvider(MediaSourceProvider.DEFAULT)
                cache = ExoPlayerVideoCaching.cache
                analyticsCollector = analytics
                // In DefaultLoadControl's order these are min buffer, max buffer, buffer needed to
                // start playback and buffer needed to resume after a rebuffer, so playback can
                // start with 500 ms buffered and resumes with 3000 ms.
                loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                        DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                        500,
                        3000
                    ).build()
            }.build()
            factory
        } else {
            val factory =
                toroManager.getConfig(Config.ConfigClassification.LOOPING_WITH_CACHE)
                    .newBuilder().also {
                        it.analyticsCollector = analytics
                        val lcConfig = LoadControlConfig(50000, 50000, 500, 3000)
                        it.loadControlConfig = lcConfig
                        it.loadControl = lcConfig.loadControl
                    }.build()
            factory
        }
        // The creator comes from whichever config was chosen, and the helper plays data's url
        // inside the playable container.
        val creator = ZToroManager.getInstance(ctx).getCreator(configProvider)
        return ZExoPlayerViewHelper.Builder()
            .setContainer(playable)
            .setUri(Uri.parse(data?.url ?: ""))
            .setConfig(data?.snippetVideoConfig)
            .buildWithSourceFactory(creator)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // The start time and flag are recorded so the next READY can measure how long this
                // buffering lasted.
                bufferStartTime.element = System.currentTimeMillis()
                bufferingFlag.element = true
                // With external progress, the callbacks' timer is reset and the lottie view's f()
                // is called; otherwise the fragment's own animator is paused; the same split
                // repeats in the branches below.
                if (fragment.hasExternalProgress) {
                    fragment.storyCallbacks?.resetStoryTimer()
                    fragment.storyLottieView?.f()
                } else {
                    fragment.animator?.pause()
                }
            }

            Player.STATE_READY -> {
                // track the buffering time when buffering happened after the player was first ready
                if (bufferingFlag.element && readyFlag.element) {
                    fragment.storyData?.let { source ->
                        UiLibBridge.communicator?.getTrackingProvider()
                            ?.trackEvent(
                                source, "event3", hashMapOf(Pair(
                                    "var3", (System.currentTimeMillis() - bufferStartTime.element).toString()
                                )))
                    }
                    // Clearing the flag keeps one buffering episode from being reported twice.
                    bufferingFlag.element = false
                }
                // set the progress bar duration
                if (!fragment.hasExternalProgress) {
                    // Every READY restarts or reports the progress using the current video
                    // duration.
                    fragment.startProgressAnimation(fragment.currentIndex, fragment.getVideoDuration())
                } else {
                    fragment.storyCallbacks?.onStoryProgressUpdate(fragment.getVideoDuration(), false, fragment.storyData)
                }
                readyFlag.element = true
                // A paused fragment keeps progress stopped even though the player is ready;
                // otherwise progress resumes.
                if (fragment.isPaused) {
                    if (fragment.hasExternalProgress) {
                        fragment.storyCallbacks?.resetStoryTimer()
                        fragment.storyLottieView?.f()
                    } else {
                        fragment.animator?.pause()
                    }
                } else {
                    if (fragment.hasExternalProgress) {
                        fragment.storyCallbacks?.setStoriesPlaying(true)
                        fragment.storyLottieView?.j()
                    } else {
                        fragment.animator?.resume()
                    }
                }
                fragment.playerView?.visibility = View.VISIBLE
            }

            else -> {
                if (fragment.hasExternalProgress) {
                    fragment.storyCallbacks?.resetStoryTimer()
                    fragment.storyLottieView?.f()
                } else {
                    fragment.animator?.pause()
                }
                // Leaving buffering for any state other than READY drops the flag, so that
                // interruption is never timed.
                bufferingFlag.element = false
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        fragment.progressListener?.trackEvent(fragment.storyData, fragment.trackingId)
        fragment.storyCallbacks?.trackStoryAction(fragment.storyData, fragment.trackingId)
        // Elapsed time since the fragment's videoLoadStartTime, sent as var4 with event1.
        val timeToRenderFirstFrame = System.currentTimeMillis() - fragment.videoLoadStartTime
        UiLibBridge.communicator?.getTrackingProvider()
            ?.trackEvent(
                fragment.storyData, "event1",
                hashMapOf(Pair("var4", timeToRenderFirstFrame), Pair("var8", fragment.trackingId))
            )
        // launchWhenResumed suspends the block while the fragment is not resumed, so the 200 ms
        // wait and the hiding of the placeholder only proceed while it is resumed.
        fragment.lifecycleScope.launchWhenResumed {
            delay(200)
            fragment.placeholderView?.visibility = View.GONE
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    class StoryAnalyticsListener(private val fragment: ZStoryFragmentType2) :
        AnalyticsListener {
        override fun l(
            eventTime: AnalyticsListener.EventTime, droppedFrames: Int, intervalMs: Long, elapsedMs: Long
        ) {
            // elapsedMs is sent in whole seconds by integer division, so 2500 ms becomes "2", as
            // var3 of event2 with the tracking id; nothing is sent when storyData is null.
            fragment.storyData?.let { source ->
                UiLibBridge.communicator?.getTrackingProvider()
                    ?.trackEvent(
                        source, "event2",
                        hashMapOf(Pair("var3", (elapsedMs / 1000).toString()), Pair("var8", fragment.trackingId))
                    )
            }
        }
    }

}
