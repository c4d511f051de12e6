/*
 * Backs the media view's video player by extending the library's player view model. It keeps its
 * own seekbar and base controls hidden, leaves autoplay off, and logs playback for analytics. At
 * construction it routes playback events and states to VideoTrackingAction cases 0 and 1. Seekbar
 * callbacks and button bindings go to BMediaViewActionHandler with fixed case indices. release()
 * marks the model released, then swaps those callbacks for other actions before the base release.
 * The shared handler in defaultConfig is cleared together with the auto-hide by cancelHideTask().
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.activity.CaseDispatchFunction
import androidx.media3.ui.PlayerView
import com.calvizo.base.utility.extensions.ActionFunction
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import androidx.media3.common.util.Util
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import java.util.Formatter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BMediaViewVideoVM constructor(val useHardwareDecoder: Boolean = false) : PlayerViewModel(null) {

    /**
     * Set to true in release() and never cleared again in this class.
     */
    var isReleased = false
    /**
     * Sole storage behind isTracking, so reading or writing either name always gives the same
     * value.
     */
    var shouldPlay = false
    var uiTracker: TrackingSource? = null
    var isInitialized = false
    /**
     * Receives each playback state int through setProgress. It gets setExpanded(true) on release
     * and setExpanded(false) on playVideo.
     */
    var playbackListener: StateListener? = null

    init {
        // Case 0 calls trackPlay and case 1 calls trackPause, each with data, progress, duration,
        // mute flag and pause flag in that order.
        playbackEventCallback = { data, progress, duration, isMuted, isPaused ->
            VideoTrackingAction(0).invoke(data, progress, duration, isMuted, isPaused)
        }
        playbackStateCallback = { data, progress, duration, isMuted, isPaused ->
            VideoTrackingAction(1).invoke(data, progress, duration, isMuted, isPaused)
        }
        // The initial position handler; release() replaces it with ActionFunction(17).
        onPositionChanged = { data, seekPosition -> FunctionDispatcher(5).invoke(data, seekPosition) }
    }

    val seekbarProgressCallback = BMediaViewActionHandler(this, 0)
    val seekbarDragCallback = BMediaViewActionHandler(this, 1)
    /**
     * Built on the first read of defaultConfig; the getter casts the value, so anything other than
     * a Handler throws ClassCastException there.
     */
    val defaultConfigLazy = lazy(DefaultValueProvider(18))

    /**
     * The main-looper handler on which the screen posts and clears its delayed control work.
     */
    val defaultConfig: Handler
        get() = defaultConfigLazy.value as Handler
    val backPressedCallback = CaseDispatchFunction(this, 11)

    /**
     * The raw state int is handed to the listener as its progress value.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackListener?.setProgress(state)
    }

    override var isTracking: Boolean
        get() = shouldPlay
        set(isTracking) {
            shouldPlay = isTracking
        }

    /**
     * Position and duration are null when no helper exists. video_mute is true whenever global
     * video preference is disabled, whatever this player's own mute state is.
     */
    fun trackVideoStopped() {
        val timeElapsed = helper?.getPosition()
        val isMuted = !VideoPreferences.isGlobalEnabled()
        val properties = hashMapOf(
            "position" to timeElapsed,
            "duration" to helper?.duration,
            "video_mute" to isMuted
        )
        AnalyticsHelper.trackClickEvent(uiTracker, AnalyticsEvent.VideoStopped.event, properties)
    }

    /**
     * Ignores the requested visibility and always passes false to the base class.
     */
    override fun setControllerVisibility(isVisible: Boolean) {
        super.setControllerVisibility(false)
    }

    /**
     * The hide callback is the drag handler (case 1), while the show callback at 158 is the
     * progress handler (case 0).
     */
    override fun getHideCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekbarDragCallback

    override fun getShowCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekbarProgressCallback

    /**
     * With the seekbar always GONE and no marker ranges, the base seekbar never shows.
     */
    override fun getSeekbarVisibility(): Int {
        return View.GONE
    }

    override fun getSeekbarRanges(): ZExoSeekbar.MarkerData? {
        return null
    }

    /**
     * The stop event is logged after the base pause, so its position is the paused position; every
     * pause logs one VideoStopped event.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        trackVideoStopped()
    }

    /**
     * Deliberately empty and does not call the base class, so stopping takes no action here.
     */
    override fun onStop() {}

    /**
     * Callbacks are replaced before super.release(), so later position and event reports go to
     * ActionFunction 17 and 18 instead of tracking. The event replacement skips null data.
     */
    override fun release() {
        isReleased = true
        playbackListener?.setExpanded(true)
        onPositionChanged = { data, _ -> ActionFunction(17).invoke(data) }
        playbackEventCallback = { data, _, _, _, _ -> data?.let { ActionFunction(18).invoke(it) } }
        super.release()
    }

    /**
     * Besides the base handling, seeks the underlying player straight to the scrub position; this
     * does nothing when there is no helper or player.
     */
    override fun onScrubMove(position: Long) {
        super.onScrubMove(position)
        helper?.let { it.playbackState.exoPlayer?.seekTo(position) }
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        // Forwarded only when listenerRef is set and its get() returns a listener.
        listenerRef?.get()?.videoPlaybackEnded()
    }

    override fun isAutoplayEnabled(): Boolean {
        return false
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // Whatever the real state, the base class is always told playback is off.
        super.onPlayingChanged(false)
    }

    /**
     * Player config copies the manager's defaults with the shared video cache. The URI falls back
     * to an empty string when data or its url is null. The software path uses base createHelper
     * when buildWithSourceFactory returns null.
     */
    override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val toroManager = ZToroManager.getInstance(playerView?.context)
        val config = toroManager.defaults().builder().apply {
            cache = ExoPlayerVideoCaching.cache
        }.build()
        val creator = toroManager.createPlayerHelper(config)

        val builder = ZExoPlayerViewHelper.Builder().apply {
            container = toroPlayer
            uri = Uri.parse(data?.url ?: "")
            videoConfig = data?.snippetVideoConfig
            // Plays on its own unless the data explicitly says otherwise.
            autoPlay = data?.shouldKeepScreenOn ?: true
        }
        // The hardware path decodes on the device's video decoders only.
        return if (useHardwareDecoder) {
            builder.useHardwareDecoder(creator)
        } else {
            builder.buildWithSourceFactory(creator) ?: super.createHelper(playerView)
        }
    }

    override fun getExpandableVisibility(): Int {
        // VISIBLE only when controls can show and the config's expandable equals 1; a null config
        // or any other value gives GONE.
        return if (canShowControls() && getVideoConfig()?.expandable?.equals(1) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun playVideo() {
        super.playVideo()
        playbackListener?.setExpanded(false)
    }

    /**
     * The screen's controls are hidden once auto-hide has faded them out and disabled them.
     */
    fun isControlsHidden(): Boolean = !controlsEnabled

    /**
     * Shows the screen's controls again and arms a fresh auto-hide, so they stay up while in use.
     */
    fun restartHideTimer() {
        showControls()
        scheduleAutoHide()
    }

    /**
     * Drops the delayed control work and the pending auto-hide, so nothing runs on the views
     * after they are released.
     */
    fun cancelHideTask() {
        // A null token removes every pending callback and message on this handler, including ones
        // posted by other users of it.
        defaultConfig.removeCallbacksAndMessages(null)
        pauseAutoHide()
    }

    /**
     * The shrink and other icon controls show while a video is bound.
     */
    fun getIconVisibility(): Int = if (data != null) View.VISIBLE else View.GONE

    /**
     * The remaining-time label shows once the video's duration is known.
     */
    fun getTextVisibility(): Int =
        if ((helper?.duration ?: -1L) >= 0L) View.VISIBLE else View.GONE

    fun bindPausePlayButton(view: ZIconFontTextView) {
        // Each bind method runs its handler case at once on the given view: 5 for pause/play, 2
        // for mute, 3 for shrink.
        BMediaViewActionHandler(this, 5).invoke(view)
    }

    fun bindMuteButton(view: ZIconFontTextView) {
        BMediaViewActionHandler(this, 2).invoke(view)
    }

    fun bindShrinkButton(view: ZIconFontTextView) {
        BMediaViewActionHandler(this, 3).invoke(view)
    }

    /**
     * Shows the playback time left, as the time updates leave it in seekPosition.
     */
    fun bindRemainingTime(view: ZTextView) {
        // Media3 formats the milliseconds as mm:ss, or h:mm:ss past an hour, using a fresh builder
        // and formatter each call. For example, 75000 gives "01:15".
        view.text = Util.getStringForTime(StringBuilder(), Formatter(), seekPosition)
        view.visibility = getTextVisibility()
    }
}
