/*
 * Base view-model for an inline video snippet that holds a BaseVideoData item, drives a
 * ZExoPlayerViewHelper for it and turns player callbacks into loader, controller and error state
 * that a VideoViewInteraction controller reads back. setItem must come first, because
 * initializePlayer does nothing without data. initializePlayer then stores the player, container
 * and playback info and calls startPlayback, which builds a helper when there is none or the item
 * id changed, registers this as its event listener and as a VideoPreferences observer, prepares it
 * and sets sound. Player events then flow back through onPlayerStateChanged and onPlayerError,
 * which track buffering time, start latency and errors, and can wait on a network callback after a
 * host lookup failure. release and clearPlayer tear this down.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.CarouselVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BGLayoutViewHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoTrackingSource
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.Observable

/**
 * Subclasses supply getVideoAspectRatio and may override the hooks that are empty here, such as
 * resetPlayback, toggleController, hidePlayer and onResumed, which pausePlayback and playVideo
 * call in a fixed order.
 */
abstract class BaseVideoVM :
    ItemBinder<BaseVideoData?>,
    VideoPlaybackControls,
    BGLayoutViewHolder,
    VideoPlaybackListener,
    VideoTrackingSource,
    VideoPreferences.VideoObserver {

    var data: BaseVideoData? = null
    var controller: VideoViewInteraction? = null

    /**
     * Set by onVideoSizeChanged as width_height, for example 1920 by 1080 gives "1920_1080";
     * trackingCallback gets "" when no size has been reported yet.
     */
    var videoSizeKey: String? = null

    /**
     * Set the first time the player buffers with playWhenReady; startTracked then makes the start
     * event fire once, on the first ready state with playWhenReady.
     */
    var startTimeMillis: Long? = null
    var startTracked: Boolean = false

    var trackingCallback: ((data: BaseVideoData?, duration: Long?, videoSize: String) -> Unit)? = null
    var playbackStateCallback: ((data: BaseVideoData?, progress: Long?, duration: Long?, isMuted: Boolean, isPaused: Boolean) -> Unit)? = null
    var playbackEventCallback: ((data: BaseVideoData?, progress: Long?, duration: Long?, isMuted: Boolean, isPaused: Boolean) -> Unit)? = null
    var errorCallback: ((data: BaseVideoData?) -> Unit)? = null

    /**
     * Id of the item last passed to startPlayback; a different id forces a new helper instead of
     * reusing the current one.
     */
    var lastPlayedId: String? = null

    var networkCallback: ZVideoNetworkCallback? = null

    var helper: ZExoPlayerViewHelper? = null

    var toroPlayer: Playable? = null

    var playbackInfo: PlaybackInfo? = null

    var containerRef: WeakReference<Container>? = null

    /**
     * Posted on the main-thread handler for bufferTimeoutMillis each time the player reports
     * buffering, and removed on any other state.
     */
    var bufferCheckTask: BufferCheckTask? = null
    var bufferStartTime: Long? = null
    private val bufferTimeoutMillis = 30_000L
    val handler = Handler(Looper.getMainLooper())

    /**
     * Previous playback state, kept so onPlayerStateChanged can tell when buffering starts and
     * when it ends.
     */
    var playerState: Int = Player.STATE_IDLE

    abstract fun getVideoAspectRatio(): Float

    /**
     * Returns autoPlayAllowed, which is always true in this class, so only an override can turn
     * autoplay off for startPlayback.
     */
    open fun isAutoPlayAllowed() = autoPlayAllowed

    val autoPlayAllowed: Boolean = true

    var onPlayCallback: (data: BaseVideoData?) -> Unit = { /* no-op */ }
    var onPauseCallback: (data: BaseVideoData?) -> Unit = { /* no-op */ }

    @JvmField
    var loadingVisibility: Int = View.GONE
    var controllerVisibility: Int = View.GONE

    /**
     * False only for CarouselVideoViewModel subclasses.
     */
    open fun canPlayInline() = this !is CarouselVideoViewModel

    /**
     * setLoadingState inverts its argument, so false here makes the loader visible until
     * onRenderedFirstFrame hides it.
     */
    override fun setItem(item: BaseVideoData?) {
        data = item
        item?.clearVideoSession()
        setLoadingState(false)
        setControllerVisibility(false)
    }

    override fun onAttached() {
        // Do nothing
    }

    override fun onResumed() {
        // Do nothing
    }

    override fun resetPlayback() {
        // Do nothing
    }

    override fun toggleController() {
        // Do nothing
    }

    override fun hidePlayer() {
        // Do nothing
    }

    override fun pauseAutoHide() {
        // Do nothing
    }

    /**
     * isPlaying is cleared before the helper pauses; any throwable is logged and swallowed, so the
     * later hooks and onPauseCallback are skipped when an earlier step fails.
     */
    open fun pausePlayback() {
        try {
            data?.isPlaying = false
            helper?.pause()
            resetPlayback()
            pauseAutoHide()
            hidePlayer()
            onPauseCallback.invoke(data)
        } catch (throwable: Throwable) {
            AtomicLibInit.host?.logException(PlayBackInfoException("PlayBackInfoException: VideoPlayerActionsHelper: pause", throwable))
        }
    }

    open fun playVideo() {
        try {
            // Sent before this video's own flags and play call, so whatever the broadcast does to
            // observers is followed by isPlaying = true and helper.play() here.
            VideoPreferences.broadcastStop()
            data?.isPlaying = true
            helper?.play()
            resetPlayback()
            toggleController()
            onResumed()
            onPlayCallback.invoke(data)
        } catch (throwable: Throwable) {
            AtomicLibInit.host?.logException(PlayBackInfoException("PlayBackInfoException: VideoPlayerActionsHelper: play", throwable))
        }
    }

    /**
     * The helper is nulled after release, so the next startPlayback builds a new one; a failure in
     * any step skips the steps after it.
     */
    open fun release() {
        try {
            unregisterNetworkCallback()
            hidePlayer()
            helper?.releasePlayer()
            helper = null
            removePreferencesObserver()
        } catch (throwable: Throwable) {
            AtomicLibInit.host
                ?.logException(PlayBackInfoException("PlayBackInfoException: VideoPlayerActionsHelper: release", throwable))
        }
    }

    /**
     * Returns early when setItem has not given data. A new BufferCheckTask is made on each call.
     */
    fun initializePlayer(item: VideoItem, containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?, mute: Boolean?, autoplay: Boolean?) {
        if (data == null) {
            return
        }
        toroPlayer = item
        this.containerRef = containerRef
        this.playbackInfo = playbackInfo
        bufferCheckTask = BufferCheckTask(this, 0)
        startPlayback(item, containerRef, playbackInfo, isAutoPlayAllowed(), mute, autoplay)
    }

    /**
     * With no url the helper gets a Uri parsed from "", and a null autoplay becomes true.
     */
    open fun startPlayback(item: VideoItem, containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?, autoPlayAllowed: Boolean, mute: Boolean?, autoplay: Boolean?) {
        if (helper == null || lastPlayedId != data?.id) {
            helper = ZExoPlayerViewHelper.Builder().apply {
                container = item
                uri = Uri.parse(data?.url ?: "")
                videoConfig = data?.snippetVideoConfig
                autoPlay = autoplay ?: true
            }.build()
            registerWithHelper()
            addPreferencesObserver()
        }

        lastPlayedId = data?.id
        // containerRef is set again before each prepare, so a reused helper gets the latest
        // container.
        helper?.apply {
            this.containerRef = containerRef
            prepare(playbackInfo, autoPlayAllowed)
        }

        // The mute argument, or the global preference when it is null, goes to setHelperPlayback,
        // where true unmutes and false mutes.
        setHelperPlayback(mute ?: VideoPreferences.isGlobalEnabled())
    }

    open fun isAutoplayEnabled(): Boolean {
        return getVideoConfig()?.autoplay == 1
    }

    override fun setHelperPlayback(isPlaying: Boolean) {
        if (isPlaying) {
            helper?.unmute()
        } else {
            helper?.mute()
        }
    }

    /**
     * Returns false unless a helper exists with autoPlayEnabled and the cause is a decoder
     * initialization failure; vm is then this object. It still returns true when the player is not
     * visible and nothing is reattached, so onPlayerError shows no error state.
     */
    open fun tryRecoverDecoderError(error: PlaybackException): Boolean {
        val vm = helper?.takeIf { it.autoPlayEnabled }?.let {
            takeIf { error.cause is MediaCodecRenderer.DecoderInitializationException }
        } ?: return false
        vm.toroPlayer?.let { player ->
            // Re-attach only when the player can still play on screen
            if (Common.isPlayableVisible(player)) {
                attachToroPlayer(player)
            }
        }
        return true
    }

    open fun isLandscapeMode(): Boolean {
        return isLandscapeOrientation()
    }

    fun isLandscapeOrientation(): Boolean {
        return toroPlayer?.getView()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    open fun getAspectRatioString(): String? {
        return if (isLandscapeOrientation()) {
            null
        } else {
            // In portrait this gives aspectRatio followed by ":1", for example 1.5 gives "1.5:1";
            // "0.5625" is used only when data is null.
            data?.let { "${it.aspectRatio}:1" } ?: "0.5625"
        }
    }

    val thumbnailUrl: String
        get() {
        return data?.thumbnail?.url ?: ""
    }

    val thumbnailBitmap: Bitmap?
        get() {
        // The thumbnail is decoded from Base64 on every read. Android's Base64.decode throws
        // IllegalArgumentException on malformed input, and BitmapFactory returns null when the
        // bytes are not an image.
        var bitmap: Bitmap? = null
        data?.thumbnail?.bitmap?.let { encodedString ->
            val encodeByte = Base64.decode(encodedString, Base64.DEFAULT)
            if (encodeByte.isNotEmpty()) {
                bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            }
        }
        return bitmap
    }

    /**
     * A visible controller hides the loader, so after an error makes the controller visible, this
     * returns GONE whatever loadingVisibility holds.
     */
    fun getLoadingVisibility(): Int = if (controllerVisibility == View.GONE) loadingVisibility else View.GONE

    override fun handlePlayerError(error: PlaybackException): Boolean {
        return tryRecoverDecoderError(error)
    }

    fun getVideoConfig(): VideoConfig? {
        // The fullscreen config is used only when data is VideoViewFullscreenData with
        // isFullscreen true; in every other case the snippet config is used.
        return if ((data as? VideoViewFullscreenData)?.isFullscreen == true) data?.fullScreenVideoConfig else data?.snippetVideoConfig
    }

    final override fun onPositionDiscontinuity(reason: Int) {
        when (reason) {
            // Only an automatic move to the next media item counts as playback ended; seeks and
            // other discontinuities are ignored.
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                videoPlaybackEnded()
            }
        }
    }

    final override fun onTracksChanged(tracks: Tracks) {
        // no-op
    }

    override fun onRenderedFirstFrame() {
        // true hides the loader, because setLoadingState inverts its argument.
        setLoadingState(true)
        setControllerVisibility(false)
    }

    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        videoSizeKey = "${videoSize.width}_${videoSize.height}"
    }

    /**
     * Drops the helper's container reference, prepares it again from its own latest playback info
     * and autoPlay flag, then runs the full playVideo sequence.
     */
    fun resetAndPlay() {
        helper?.apply {
            containerRef = null
            prepare(getLatestPlaybackInfo(), autoPlay)
        }
        playVideo()
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        // no-op
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        controller?.updatePlaybackState()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Buffer time is added when buffering ends; for example, buffering at 1000 ms and ready at
        // 1600 ms adds 600 ms to totalBufferTime.
        if (playerState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING) {
            // Buffering started
            bufferStartTime = System.currentTimeMillis()
        } else if (playerState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
            // Buffering ended
            val currentTimeMillis = System.currentTimeMillis()
            data?.totalBufferTime = (data?.totalBufferTime ?: 0L) + (currentTimeMillis - (bufferStartTime ?: 0L))
        }
        // Removing before posting restarts the 30 second timeout on each buffering report instead
        // of queuing several tasks.
        bufferCheckTask?.let {
            if (playbackState == Player.STATE_BUFFERING) {
                handler.removeCallbacks(it)
                handler.postDelayed(it, bufferTimeoutMillis)
            } else {
                handler.removeCallbacks(it)
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            videoPlaybackEnded()
        }
        // The base onPlayingChanged ignores its argument and only asks the controller to refresh
        // its playback state.
        onPlayingChanged(playbackState == Player.STATE_BUFFERING && playWhenReady)
        onBufferingChanged(!playWhenReady && data?.paused == true)
        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            setControllerVisibility(false)
        }
        // Clears an error state once the player becomes ready again, for example after the network
        // comes back.
        if (playbackState == Player.STATE_READY && isErrorShown) {
            onErrorStateChanged(false)
        }
        if (playWhenReady && playbackState == Player.STATE_BUFFERING && startTimeMillis == null) {
            startTimeMillis = System.currentTimeMillis()
        }
        // Duration is ready time minus startTimeMillis, for example buffering at 5000 ms and ready
        // at 5800 ms gives 800; it is 0 when no buffering with playWhenReady was seen first.
        if (!startTracked && playWhenReady && playbackState == Player.STATE_READY) {
            startTracked = true
            val currentTimeMillis = System.currentTimeMillis()
            val startTime: Long = startTimeMillis ?: currentTimeMillis
            val duration: Long = currentTimeMillis - startTime
            val isMuted = !VideoPreferences.isGlobalEnabled()
            if (AtomicLibInit.createTrackingProvider() != null) {
                data?.let { nonNullData ->
                    Pair("var3", isMuted)
                }
            }
            data?.let { nonnullData ->
                trackingCallback?.invoke(nonnullData, duration, videoSizeKey ?: "")
            }
        }
        // Updated last, so every check above compares against the previous state.
        playerState = playbackState
    }

    open fun stopLoading() {
        setLoadingState(false)
    }

    /**
     * The error is reported with isRecovering true before any handling. In debug builds, an
     * ExoTimeoutException whose timeoutOperation equals 3 ends handling here, with no recovery
     * attempt and no error state.
     */
    final override fun onPlayerError(error: PlaybackException) {
        AtomicLibInit.log("on player error occurred, trying to recover")
        reportPlayerError(error, isRecovering = true)
        if (AtomicLibInit.isDebugMode() && error.cause is ExoTimeoutException) {
            val cause1 = error.cause
            if (cause1 is ExoTimeoutException) {
                if (cause1.timeoutOperation == 3) {
                    return
                }
            }
        }
        if (!handlePlayerError(error)) {
            // A host lookup failure two causes deep replaces any earlier network callback with one
            // that waits for an internet-capable network, and shows the error state.
            if (error.cause?.cause is UnknownHostException) {
                UiLibBridge.log("Into Network Error")
                hidePlayer()
                unregisterNetworkCallback()

                val callback = ZVideoNetworkCallback(this)
                networkCallback = callback
                (AtomicLibInit.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.registerNetworkCallback(
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                    callback
                )
                setControllerVisibility(true)
                onErrorStateChanged(true)
            } else {
                setControllerVisibility(true)
                onErrorStateChanged(true)
                // Errors that are not recovered and not caused by a host lookup failure are
                // reported a second time, now with isRecovering false.
                reportPlayerError(error, isRecovering = false)
            }
        }
    }

    /**
     * Failures to unregister are logged, and the field is cleared either way, so a second call
     * does nothing.
     */
    fun unregisterNetworkCallback() {
        networkCallback?.let {
            try {
                (AtomicLibInit.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(
                    it
                )
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }
        networkCallback = null
    }

    fun setLoadingState(show: Boolean) {
        setLoadingVisibility(!show)
        controller?.refreshLoading()
    }

    fun setLoadingVisibility(show: Boolean) = showLoader(show)

    /** Shows ([show]) or hides the loader; subclasses that override it see each show and hide. */
    open fun showLoader(show: Boolean) {
        loadingVisibility = if (show) View.VISIBLE else View.GONE
        controller?.refreshVisibility()
    }

    /** Whether the player's error state is showing (set through [onErrorStateChanged]). */
    var isErrorShown: Boolean = false
        private set

    /**
     * Told with true when the player's error shows (an error that was not recovered) and with false
     * when playback is ready again after it.
     */
    open fun onErrorStateChanged(showError: Boolean) {
        isErrorShown = showError
    }

    /**
     * With errorCallback set, only that callback runs, with no logging or tracking event; with
     * data null, nothing happens.
     */
    fun reportPlayerError(error: PlaybackException, isRecovering: Boolean) {
        val errorCallback = errorCallback
        if (errorCallback != null) {
            data?.let { errorCallback.invoke(it) }
        } else {
            data?.let { data ->
                AtomicLibInit.logException(error)
                UiLibBridge.trackEvent(
                    "VideoPlayerError",
                    arrayListOf(
                        data.url,
                        error.message,
                        "fullscreen",
                        isRecovering.toString(),
                        error.cause?.javaClass?.simpleName ?: "",
                        (error.cause as? ExoTimeoutException)?.timeoutOperation.toString(),
                        AtomicLibInit.isDebugMode().toString()
                    )
                )
            }
        }
    }

    /**
     * Runs both on an automatic item transition and when the player reaches STATE_ENDED.
     */
    override fun videoPlaybackEnded() {
        val trackingProvider = AtomicLibInit.createTrackingProvider()
        if (trackingProvider != null) {
            trackingProvider.validateTrackingType("completed")
        }
    }

    override fun setControllerVisibility(isVisible: Boolean) {
        controllerVisibility = if (isVisible) View.VISIBLE else View.GONE
        controller?.refreshView()
    }

    /**
     * toroPlayer is dropped after release, so tryRecoverDecoderError has no player to reattach
     * until initializePlayer runs again.
     */
    override fun clearPlayer() {
        release()
        toroPlayer = null
    }

    final override fun update(o: Observable, arg: Any) {
        VideoPreferences.VideoObserver.Dispatcher.dispatch(this, o, arg)
    }

    override fun removePreferencesObserver() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    /**
     * Returns a new PlaybackInfo when there is no helper.
     */
    fun getCurrentPlaybackInfo(): PlaybackInfo = helper?.getLatestPlaybackInfo() ?: PlaybackInfo()

    /**
     * Returns null when no helper exists; the contains check keeps this listener from being added
     * twice, so each player event reaches it once.
     */
    override fun registerWithHelper(): Unit? {
        return helper?.let {
            val observers = it.eventListeners.observers
            if (!observers.contains(this)) {
                observers.add(this)
            }
            Unit
        }
    }

    override fun pause() {
        pausePlayback()
    }

    /**
     * A broadcast stop pauses this video and marks it paused, so it is not resumed on its own.
     */
    override fun onStop() {
        data?.paused = true
        pausePlayback()
    }

    override fun releaseReinitializeAndPlay(newHelper: ZExoPlayerViewHelper) {
        try {
            pause()
            // Playback info is read before clearPlayer, because clearPlayer nulls the helper; with
            // no helper it falls back to a new PlaybackInfo.
            val cInfo = helper?.getLatestPlaybackInfo()
            clearPlayer()
            VideoPlaybackListener.Reinitializer.reinitializeAndPlay(this, newHelper, cInfo ?: PlaybackInfo())
        } catch (e: Throwable) {
            AtomicLibInit.host?.logException(PlayBackInfoException("PlayBackInfoException: VideoErrorRecoveryHelper: releaseReInitializeAndPlay", e))
        }
    }

    /**
     * Does nothing without a current helper; the new helper is built from the current data without
     * setting autoPlay.
     */
    fun attachToroPlayer(newPlayer: Playable) {
        if (helper != null) {
            ZExoPlayerViewHelper.Builder().apply {
                container = newPlayer
                uri = Uri.parse(data?.url ?: "")
                videoConfig = data?.snippetVideoConfig
            }.build()?.let {
                releaseReinitializeAndPlay(it)
            }
        }
    }

    fun trackAutoPlay() {
        // Runs only when the flag is explicitly false, so a null data item is never tracked.
        if (data?.isAutoPlayTracked() == false) {
            data?.setAutoPlayTracked(true)
            track(isPlaying = true, isFriendly = true)
        }
    }

    /**
     * java.util.Observable ignores an observer that is already added, so repeated calls from
     * startPlayback register this only once.
     */
    override fun addPreferencesObserver() {
        VideoPreferences.getInstance().addObserver(this)
    }
}
