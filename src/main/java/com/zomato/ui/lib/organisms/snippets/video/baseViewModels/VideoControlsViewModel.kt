/*
 * Drives the controls laid over a video player: it turns scrub, tap, play/pause, sound and
 * full-screen actions into player calls, and keeps the seekbar data, time text and visibility
 * values the view reads back after each controller notify call. Timing runs through the inherited
 * handler. resumeHandler refreshes the displays at once and posts one more refresh a second later,
 * and scheduleAutoHide posts a fade-out 2.5 seconds ahead while the video plays. isTracking is set
 * for the length of a scrub and holds back both the auto-hide and the time-text update, so the
 * drag is not overwritten. Auto-hide work happens only when the item is an AutoHideConfig with
 * autoHideControls set.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFader
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.GestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

abstract class VideoControlsViewModel(
    open val listenerRef: WeakReference<out VideoAllControlsViewModel>?,
) : BaseVideoVM(),
    VideoControlsListener {
    // Scrubbing
    override var isTracking = false

    /**
     * Built on first use by getGestureDetector and kept afterwards.
     */
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Gets 1f to fade the controls in and 0f to fade them out; when null, the fades are skipped
     * but controlsEnabled still changes.
     */
    override var controlsFader: ControlsFader? = null

    /**
     * Invoked with the current seekbar data when a scrub stops; showCallback below is invoked when
     * a scrub starts.
     */
    @get:JvmName("getHideCallbackValue")
    var hideCallback: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    @get:JvmName("getShowCallbackValue")
    var showCallback: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    /**
     * Its data is set in setItem and read by cornerRadius, strokeWidth and strokeColor.
     */
    val strokeHelper = VideoViewStrokeHelperDefaultImpl()

    /**
     * Set true by showControls, and false by fadeOutControls and the auto-hide runnable.
     */
    @JvmField
    var controlsEnabled: Boolean = true

    override fun isControlsEnabled(): Boolean = controlsEnabled

    override fun setControlsEnabled(value: Boolean) {
        controlsEnabled = value
    }

    /**
     * Visibility of the overlay drawn over the player; while it shows, the controls stay hidden
     * and a double tap counts as a single tap.
     */
    var overlayVisibility = View.GONE

    override fun isOverlayEnabled(): Boolean = overlayVisibility == View.VISIBLE

    // The main-thread handler is inherited from BaseVideoVM.

    private val hideRunnable = Runnable {
        // Refreshes the time displays once; resumeHandler posts it one second after its own
        // immediate refresh, and it does not post itself again.
        updateTimeDisplays()
    }

    private val autoHideRunnable = Runnable {
        // Same effect as fadeOutControls without its autoHideControls check, since
        // scheduleAutoHide posts this only after making that check.
        controlsEnabled = false
        controlsFader?.fadeViews(0f)
    }

    private val performanceTracker = DefaultValueProvider(13)

    /**
     * Receives the remaining time as text each time updateTimeDisplays can compute it; the default
     * does nothing.
     */
    var onTimeTextChanged: (timeText: String) -> Unit = {

    }

    /**
     * Invoked by onSoundToggle with the item and the latest resume position, or 0 when there is no
     * helper.
     */
    var onPositionChanged: ((videoData: BaseVideoData, seekPosition: Long) -> Unit)? = null

    /**
     * Seekbar data for [ZExoSeekbar]: playback position, buffered position and duration in milliseconds.
     */
    @get:JvmName("getSeekbarStateValue")
    @set:JvmName("setSeekbarStateValue")
    var seekbarState: ZExoSeekbar.SeekbarData? = ZExoSeekbar.SeekbarData(0L, 0L, 0L)

    @get:JvmName("getCurrentTimeTextValue")
    @set:JvmName("setCurrentTimeTextValue")
    var currentTimeText = DEFAULT_TIME_POSITION

    /**
     * An empty marker array, so no markers are drawn unless getSeekbarRanges is overridden.
     */
    @get:JvmName("getSeekbarRangesValue")
    val seekbarRanges = ZExoSeekbar.MarkerData(LongArray(0))

    /**
     * Always true, so canShowControls depends only on the overlay.
     */
    private val controlsSupported = true

    /**
     * Written by onStateChanged, and reported by getVisibilityState only while canShowControls
     * holds.
     */
    @JvmField
    var controlsVisibility = View.GONE

    /**
     * Unlike gestureListener, this passes on the detector's result, and returns false when
     * there is no detector yet.
     */
    open var touchListener = View.OnTouchListener { _, event ->
        getGestureDetector()?.onTouchEvent(event) ?: false
    }

    /**
     * Passes the event to the detector but always reports it as consumed, even before a detector
     * exists, so the view keeps receiving the rest of the gesture.
     */
    val gestureListener = View.OnTouchListener { _, event ->
        getGestureDetector()?.onTouchEvent(event)
        true
    }

    // Remaining playback time, in milliseconds
    var seekPosition = 0L
        /**
         * Written only by updateTimeDisplays, as duration minus position floored at 0: a duration
         * of 60000 and a position of 15000 give 45000.
         */
        private set

    final override fun clearPlayer() {
        release()
        toroPlayer = null
    }

    override fun onResumed() {
        resumeHandler()
    }

    /**
     * False whenever the overlay is anything but GONE, which also hides the mute, seekbar, expand
     * and controls views.
     */
    fun canShowControls(): Boolean = controlsSupported && overlayVisibility == View.GONE

    override fun getHideRunnable(): Runnable? = hideRunnable

    /**
     * Returns null when there is no hide runnable; removing a callback that was never posted has
     * no effect.
     */
    open fun cancelHide(): Unit? = getHideRunnable()?.let { runnable ->
        handler?.removeCallbacks(runnable)
    }

    /**
     * Cancels a pending fade; showControls, fadeOutControls and scheduleAutoHide call it first, so
     * repeated calls never queue more than one fade.
     */
    override fun pauseAutoHide() {
        if (!getAutoHideControls()) return
        getAutoHideRunnable()?.let { handler?.removeCallbacks(it) }
    }

    override fun getSeekbarState(): ZExoSeekbar.SeekbarData? = seekbarState

    fun getControlsVisibility() = if (canShowControls()) View.VISIBLE else View.GONE

    override fun onScrubMove(position: Long) {
        updateSeekText(position)
    }

    open fun getExpandableVisibility(): Int {
        // The video config must have both expandable and orientation equal to 1.
        return if (canShowControls() && getVideoConfig()?.expandable == 1 && getVideoConfig()?.orientation == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    final override fun registerWithHelper(): Unit? {
        return helper?.let { helper ->
            val observers = helper.eventListeners.observers
            // The contains check stops a repeated call from adding this to the helper's observers
            // twice; without a helper the method returns null.
            if (!observers.contains(this)) {
                observers.add(this)
            }
            Unit
        }
    }

    // Created lazily, once the player view is available
    fun getGestureDetector(): GestureDetectorCompat? {
        var detector = gestureDetector
        // While no player view or context is reachable, this returns null and tries again on the
        // next call, so touches before then go unhandled.
        if (detector == null) {
            detector = toroPlayer?.getPlayerView()?.context?.let { ctx ->
                GestureDetectorCompat(ctx, GestureListener(this))
            }
            gestureDetector = detector
        }
        return detector
    }

    open fun getSeekbarRanges(): ZExoSeekbar.MarkerData? = seekbarRanges

    final override fun onStopPlayback() {
        onStop()
    }

    /**
     * Seeks first, then clears isTracking before resumeHandler so the refreshed time text follows
     * the player rather than the drag; auto-hide is rescheduled only while playing.
     */
    final override fun onScrubStop(position: Long) {
        seekPlayerTo(position)
        isTracking = false
        resumeHandler()
        if (helper?.isPlaying() == true) {
            scheduleAutoHide()
        }
        getHideCallback()?.invoke(getSeekbarState())
    }

    open fun getMuteVisibility(): Int {
        return if (canShowControls() && (getVideoConfig()?.showMute == 1)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /** A corner radius (px) given by the host card; when set it wins over the stroke data's. */
    private var cornerRadiusOverride: Float? = null

    /**
     * Gives the video the host's corner radius (px), e.g. a card's own radius for its background
     * video, and asks the view to redraw its stroke and corners.
     */
    fun updateCornerRadius(radiusPx: Float) {
        cornerRadiusOverride = radiusPx
        controller?.notifyStrokeChanged()
    }

    /**
     * The host override wins; otherwise the rounded-corner dimension is used when the stroke data
     * asks for rounded corners, and 0 when it does not.
     */
    val cornerRadius: Float
        get() = cornerRadiusOverride ?: if (strokeHelper.data?.makeCornersRounded == true) {
            AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        } else {
            0f
        }

    val strokeWidth: Int
        get() = if (strokeHelper.data?.showStroke == true) {
            AtomicLibInit.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        } else {
            0
        }

    val strokeColor: Int
        get() = if (strokeHelper.data?.showStroke == true) {
            R.color.sushi_grey_200
        } else {
            R.color.sushi_white
        }

    override fun isFullScreen(): Boolean = false

    @JvmName("getTouchListenerFun")
    fun getTouchListener(): View.OnTouchListener = touchListener

    open fun getVisibilityState(): Int =
        if (canShowControls()) {
            controlsVisibility
        } else {
            View.GONE
        }

    override fun setSeekbarState(seekbarData: ZExoSeekbar.SeekbarData?) {
        seekbarState = seekbarData
        controller?.notifySeekBar()
    }

    fun getPlayPauseIcon(): String {
        // Shows the pause glyph while playing and the play glyph otherwise.
        return if (helper?.isPlaying() == true) {
            AtomicLibInit.getString(R.string.icon_font_pause_button)
        } else {
            AtomicLibInit.getString(R.string.icon_font_play)
        }
    }

    open fun getCurrentTimeText(): String = currentTimeText

    final override fun seekPlayerTo(position: Long): Unit? {
        // Returns null without a helper; with a helper but no ExoPlayer, the seek is skipped and
        // Unit is still returned.
        return helper?.let { helper ->
            helper.playbackState.exoPlayer?.seekTo(position)
            Unit
        }
    }

    open fun getSeekbarVisibility(): Int {
        return if (canShowControls() && (getVideoConfig()?.showSeekbar == 1)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    final override fun onScrubStart() {
        // isTracking is set before cancelHide removes the queued one-second refresh, so that
        // refresh cannot reset the seekbar state in the middle of a drag.
        getShowCallback()?.invoke(getSeekbarState())
        isTracking = true
        showControls()
        cancelHide()
    }

    /**
     * Ends the scrub whether or not it was cancelled, so the time displays start moving again.
     */
    override fun onScrubEnd() {
        isTracking = false
        resumeHandler()
    }

    fun fadeOutControls() {
        // Does nothing unless auto-hide is configured for the item.
        if (!getAutoHideControls()) {
            return
        }
        controlsEnabled = false
        pauseAutoHide()
        controlsFader?.fadeViews(0f)
    }

    open fun onFullScreenClick() {
        // Pauses first, then gives the listener the item and the helper's latest playback info;
        // nothing is sent if the item, helper or listener is missing.
        if (helper?.isPlaying() == true) {
            pauseVideo()
        }
        data?.let { data ->
            helper?.let { v ->
                val playbackInfo = v.getLatestPlaybackInfo()
                listenerRef?.get()?.onFullScreenClicked(data, playbackInfo)
            }
        }

        scheduleAutoHide()
    }

    open fun onSoundToggle() {
        // Flips the global sound preference, then reports the resume position through
        // onPositionChanged.
        VideoPreferences.setGlobalEnabled(!VideoPreferences.globalEnabled)
        scheduleAutoHide()

        data?.let { data ->
            onPositionChanged?.invoke(data, helper?.getLatestPlaybackInfo()?.resumePosition ?: 0L)
        }
    }

    fun onPlayPauseClick() {
        if (helper?.isPlaying() == true) {
            applyPlayState(false)
        } else {
            applyPlayState(true)
        }
    }

    override fun setControllerVisibility(isVisible: Boolean) {
        super.setControllerVisibility(isVisible)
        controller?.notifyDataSetChanged()
    }

    fun scheduleAutoHide() {
        // For example, when called while playing and not scrubbing with autoHideControls set, it
        // clears any pending fade and posts a new one 2500 ms ahead; when paused, it only clears.
        if (!getAutoHideControls() || isTracking) {
            return
        }
        pauseAutoHide()
        if (helper?.isPlaying() == true) {
            getAutoHideRunnable()?.let { handler?.postDelayed(it, AUTO_HIDE_DELAY) }
        }
    }

    fun refreshAllControls() {
        controller?.notifyControlsVisibility()
        controller?.notifyPlayButtonsOverlay()
        controller?.notifySeekbarVisibility()
        controller?.notifyMuteButton()
        controller?.notifyPlayPauseIcon()
        controller?.notifyExpandButton()
    }

    fun refreshCoreControls() {
        controller?.notifyStrokeChanged()
        controller?.notifyControllerUI()
    }

    final override fun addPreferencesObserver() {
        VideoPreferences.getInstance().addObserver(this)
    }

    open fun onFadeProgress(progress: Float) {}

    fun showControls() {
        if (!getAutoHideControls()) {
            return
        }
        controlsEnabled = true
        pauseAutoHide()
        controlsFader?.fadeViews(1f)
    }

    override fun setHelperPlayback(playbackState: Boolean) {
        super.setHelperPlayback(playbackState)
        controller?.notifyPlaybackStateChanged()
        controller?.notifyPlayPauseIcon()
    }

    fun resumeHandler() {
        // Refreshes at once, then removes any queued refresh before posting a new one, so repeated
        // calls leave a single one-second refresh pending.
        updateTimeDisplays()
        cancelHide()
        getHideRunnable()?.let { handler?.postDelayed(it, 1000L) }
    }

    final override fun onStateChanged(visible: Boolean) {
        // Also redraws the play-buttons overlay; the stored value reaches the view only through
        // getVisibilityState.
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        controller?.notifyPlayButtonsOverlay()
    }

    fun updateTimeDisplays() {
        helper?.let {
            val position = it.getLatestPlaybackInfo().resumePosition
            // The buffered position falls back to 0 when the helper has no ExoPlayer; for example,
            // 15000, 30000 and 60000 become the new seekbar state and trigger notifySeekBar.
            val buffered = helper?.let { h -> h.playbackState.exoPlayer?.bufferedPosition ?: 0L } ?: position
            val duration = helper?.duration ?: 0L
            setSeekbarState(ZExoSeekbar.SeekbarData(position, buffered, duration))
        }

        if (!isTracking) {
            // While scrubbing, onScrubMove sets the time text.
            updateSeekText(getSeekbarState()?.position)
        }

        val durationText = helper?.duration?.takeIf { it >= 0 }?.let { duration ->
            Util.getStringForTime(StringBuilder(), Formatter(), duration)
        } ?: "--:--"

        controller?.notifyDurationText()

        val position = getSeekbarState()?.position
        val duration = helper?.duration
        // Remaining time is reported only when both the position and the duration are
        // non-negative; a negative value on either side skips the callback.
        position?.takeIf { it >= 0 }?.let { currentPosition ->
            duration?.takeIf { it >= 0 }?.let { totalDuration ->
                seekPosition = (totalDuration - currentPosition).coerceAtLeast(0L)
                onTimeTextChanged.invoke(Util.getStringForTime(StringBuilder(), Formatter(), seekPosition))
            }
        }
    }

    override fun playVideo() {
        super.playVideo()
        controller?.notifyPlayPauseIcon()
    }

    /**
     * Whether the held player starts the video again by itself when it ends: on, the player
     * repeats the one item; off, it stops at the end.
     */
    open fun setAutoReplay(enabled: Boolean) {
        helper?.playbackState?.exoPlayer?.repeatMode =
            if (enabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun updateSeekText(position: Long?) {
        // A null or negative position shows 00:00; 65000 ms formats as 01:05.
        val formattedTime = position?.takeIf { it >= 0 }?.let {
            Util.getStringForTime(StringBuilder(), Formatter(), it)
        } ?: DEFAULT_TIME_POSITION
        setCurrentTimeText(formattedTime)
    }

    override fun getAutoHideRunnable(): Runnable? = autoHideRunnable

    /**
     * False for items that are not AutoHideConfig, which makes showControls, fadeOutControls,
     * pauseAutoHide and scheduleAutoHide do nothing.
     */
    override fun getAutoHideControls(): Boolean {
        return (data as? AutoHideConfig)?.autoHideControls ?: false
    }

    override fun getVideoAspectRatio(): Float {
        val data = this.data as? VideoViewStrokeData
        return if (data != null && data.makeCornersRounded && data.showStroke) {
            AtomicLibInit.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        } else {
            0f
        }
    }

    override fun onPlayingChanged(playbackState: Boolean) {
        // Runs after the parent's handling; when playback stops it calls scheduleAutoHide, which
        // clears any queued fade.
        super.onPlayingChanged(playbackState)
        if (!playbackState) {
            scheduleAutoHide()
        }

        controller?.notifyPlayingChanged()
    }

    final override fun onScheduleAutoHide() {
        scheduleAutoHide()
    }

    override fun onCancelHide() {
        cancelHide()
    }

    final override fun onPauseAutoHide() {
        pauseAutoHide()
    }

    final override fun removePreferencesObserver() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    override fun pauseVideo() {
        applyPlayState(false)
    }

    final override fun onShowControls() {
        showControls()
    }

    override fun getHideCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return hideCallback
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        listenerRef?.get()?.videoPlaybackEnded()
    }

    override fun getShowCallback(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return showCallback
    }

    override fun setItem(item: BaseVideoData?) {
        // Items that are not VideoViewStrokeData clear the stroke data, which turns off the stroke
        // and the default rounded corners. An item with autoplay 0 shows the play overlay at once,
        // and resumeHandler starts the time refresh for the new item.
        strokeHelper.data = item as? VideoViewStrokeData
        super.setItem(item)

        if (getVideoConfig()?.autoplay == 0) {
            onStateChanged(true)
        }
        resumeHandler()
    }

    override fun setCurrentTimeText(value: String) {
        this.currentTimeText = value
        controller?.notifyCurrentTimeText()
    }

    companion object {
        /**
         * Delay in milliseconds before the controls fade out while playing.
         */
        const val AUTO_HIDE_DELAY = 2500L
        const val DEFAULT_TIME_POSITION = "00:00"

        @JvmStatic
        fun getSoundIcon(): String {
            return if (VideoPreferences.globalEnabled) {
                AtomicLibInit.getString(R.string.icon_font_sound_on)
            } else {
                AtomicLibInit.getString(R.string.icon_font_sound_no)
            }
        }
    }

}
