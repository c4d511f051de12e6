package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.net.Uri
import android.view.View
import androidx.activity.f_2
import androidx.media3.ui.PlayerView
import com.calvizo.base.utility.extensions.ActionFunction
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.calvizo.calvizoCommonsKit.utils.ResourceHelperFactory
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Video view model for a media view: autoplay is off, the seekbar is hidden and controller
 * visibility is always forced off, whatever callers request.
 */
class BMediaViewVideoVM constructor(val useHardwareDecoder: Boolean = false) : PlayerViewModel(null) {

    var isReleased = false
    var shouldPlay = false
    var uiTracker: TrackingSource? = null
    var isInitialized = false
    var playbackListener: StateListener? = null

    init {
        // Index 0 routes play events and index 1 routes pause events through VideoTrackingAction.
        playTrackingCallback = VideoTrackingAction(0)
        pauseTrackingCallback = VideoTrackingAction(1)
        dataRuleCallback = FunctionDispatcher(5)
    }

    val seekbarProgressCallback = BMediaViewActionHandler(this, 0)
    val seekbarDragCallback = BMediaViewActionHandler(this, 1)
    val defaultConfigLazy = lazy(DefaultValueProvider(18))
    val backPressedCallback = f_2(this, 11)

    override fun onPlaybackStateChanged(state: Int) {
        playbackListener?.setProgress(state)
    }

    /**
     * The tracking flag doubles as shouldPlay, so isTracking reports the intent to play.
     */
    override var isTracking: Boolean
        get() = shouldPlay
        set(isTracking) {
            shouldPlay = isTracking
        }

    fun trackVideoStopped() {
        // Null when no helper has been created yet, so the event still fires with a null position.
        val timeElapsed = helper?.getPosition()
        // Mute is inferred from the global sound preference, not from this player's own volume.
        val isMuted = !VideoPreferences.isGlobalEnabled()
        val properties = hashMapOf(
            "position" to timeElapsed,
            "duration" to helper?.duration,
            "video_mute" to isMuted
        )
        AnalyticsHelper.trackClickEvent(uiTracker, AnalyticsEvent.VideoStopped.event, properties)
    }

    /**
     * The requested value is ignored; controls stay hidden at all times.
     */
    override fun setControllerVisibility(isVisible: Boolean) {
        super.setControllerVisibility(false)
    }

    override fun getHideCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekbarDragCallback

    override fun getShowCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekbarProgressCallback

    override fun getSeekbarVisibility(): Int {
        return View.GONE
    }

    override fun getSeekbarRanges(): ZExoSeekbar.MarkerData? {
        return null
    }

    /**
     * Every pause also logs a VideoStopped event, so callers that pause on scroll or stop emit one
     * each time.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        trackVideoStopped()
    }

    /**
     * Left empty so lifecycle stop does not touch playback; pausing and release are driven
     * explicitly.
     */
    override fun onStop() {}

    override fun release() {
        // Set before super.release() so code reacting to the release can already see the flag.
        isReleased = true
        playbackListener?.setExpanded(true)
        // Position and event callbacks are replaced before the base release, so late player events
        // after release land on these handlers.
        onPositionChanged = ActionFunction(17)
        playbackEventCallback = ActionFunction(18)
        super.release()
    }

    override fun onScrubMove(position: Long) {
        super.onScrubMove(position)
        // Seeks the player directly while scrubbing; does nothing if no helper exists.
        helper?.let { it.playbackState.exoPlayer?.seekTo(position) }
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        playbackEndListenerRef?.get()?.videoPlaybackEnded()
    }

    override fun isAutoplayEnabled(): Boolean {
        return false
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // The real playing state is dropped and false is always passed to the base class.
        super.onPlayingChanged(false)
    }

    override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val toroManager = ZToroManager.getInstance(playerView?.context)
        val configProvider = if (useHardwareDecoder) {
            ResourceHelperFactory.providerWithDecoders
        } else {
            ResourceHelperFactory.providerWithoutDecoders
        }
        val builder = toroManager.getDefaultConfig().newBuilder().apply {
            setProvider(configProvider)
            // Every helper shares the one ExoPlayerVideoCaching cache, so repeated URLs can be
            // served from it.
            cache = ExoPlayerVideoCaching.cache
        }.build()

        return ZExoPlayerViewHelper.Builder().apply {
            container = toroPlayer
            // A missing URL becomes an empty Uri instead of a null, so the builder always gets a
            // value.
            uri = Uri.parse(data?.url ?: "")
            snippetConfig = data?.snippetVideoConfig
            // Keeps the screen on unless the data explicitly says otherwise.
            keepScreenOn = data?.shouldKeepScreenOn ?: true
        }.build(toroManager.getCreator(builder))
    }

    override fun getExpandableVisibility(): Int {
        // Visible only when expansion is allowed and the config's expandable field equals 1; a
        // null config hides it.
        return if (canExpand() && videoConfig?.expandable?.equals(1) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun playVideo() {
        super.playVideo()
        playbackListener?.setExpanded(false)
    }
}
