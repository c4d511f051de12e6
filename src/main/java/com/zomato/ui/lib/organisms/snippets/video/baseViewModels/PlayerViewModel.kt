/*
 * Drives one media3 PlayerView through a ZExoPlayerViewHelper built from the bound data's url and
 * video config, and follows the host lifecycle: it pauses on ON_PAUSE, plays again on ON_RESUME
 * when the data is still marked playing, and releases on ON_DESTROY. The helper is created either
 * right away by initWithView or on the first stopLoading call. After creation, the helper is
 * prepared with saved playback info and gets this view model as an event observer. Playback then
 * starts when autoplay allows it, and the helper is muted or unmuted from the global sound
 * preference. Swapping helpers carries the old helper's latest playback info over to the new one.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.ztorohelper.ViewOnlyPlayable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoTrackingHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

open class PlayerViewModel constructor(
    listenerReference: WeakReference<out VideoAllControlsInteractionListener>?,
) :
    VideoControlsViewModel(listenerReference), LifecycleObserver {

    open val isPlaybackEnabled: Boolean = true

    /**
     * False both when no helper exists yet and when it exists but is not playing.
     */
    val isHelperReady: Boolean
        get() = helper?.isPlaying() == true

    /**
     * Null until a helper has been created.
     */
    val playbackPosition: Long?
        get() = helper?.getPosition()

    constructor(
        playerView: PlayerView,
        videoData1: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo,
        listenerReference: WeakReference<out VideoAllControlsInteractionListener>? = null
    ) : this(listenerReference) {
        // This constructor builds the helper and may start playback before the caller gets the
        // object back.
        initWithView(playerView, videoData1, playbackInfo)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Any Throwable from the helper or the pause callback is logged through the host instead
        // of escaping the lifecycle event.
        try {
            helper?.pause()
            cancelHide()
            onPauseCallback.invoke(data)
        } catch (e: Throwable) {
            AtomicLibInit.host?.logException(
                PlayBackInfoException(
                    "PlayBackInfoException: VideoPlayerActionsHelper: pauseWithoutChangingData",
                    e
                )
            )
        }
    }

    /**
     * Reads toroPlayer and data, so both must be set first, as initWithView and stopLoading do.
     */
    open fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper =
        ZExoPlayerViewHelper.Builder().apply {
            container = toroPlayer
            uri = Uri.parse(data?.url ?: "")
            videoConfig = data?.snippetVideoConfig
        }.useHardwareDecoder()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        // A video the user paused is marked not playing, so it stays paused after resume.
        if (data?.isPlaying == true) {
            trackAutoPlay()
            playVideo()
        }
    }

    override fun onStop() {
        data?.paused = true
        pausePlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        release()
    }

    open fun shouldAutoPlay(): Boolean {
        return VideoPreferences.globalEnabled
    }

    fun initWithView(
        playerView: PlayerView,
        zVideoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo
    ) {
        // The order matters: data must be set before createHelper reads its url, and toroPlayer
        // must be set before it becomes the helper's container.
        setItem(zVideoData)
        toroPlayer = ViewOnlyPlayable(playerView)
        this.playbackInfo = playbackInfo
        helper = createHelper(playerView)
        attachHelperAndStartPlayback(this.playbackInfo)
        addPreferencesObserver()
    }

    /** Makes [playerView] the view that this view model's player plays into. */
    fun attachPlayerView(playerView: PlayerView) {
        toroPlayer = ViewOnlyPlayable(playerView)
    }

    override fun pausePlayback2() {
        // Both flags are set so that onResume will not restart this video.
        data?.paused = true
        data?.isPlaying = false
        pausePlayback()
        VideoTrackingHelper.trackPlayback(this, false, false)
    }

    override fun hideControls() {
        // Flips both flags back to playing before starting playback and tracking a play event.
        data?.paused = false
        data?.isPlaying = true
        playVideo()
        VideoTrackingHelper.trackPlayback(this, true, false)
    }

    final override fun stopLoading() {
        // Only the first call, while no helper exists, builds and attaches one; later calls just
        // clear the loading state.
        if (helper == null) {
            helper = createHelper(toroPlayer?.getView() as? PlayerView)
            attachHelperAndStartPlayback(playbackInfo)
            addPreferencesObserver()
        }
        setLoadingState(false)
    }

    // Attaches the helper, registers as its observer and applies the autoplay and mute settings
    private fun attachHelperAndStartPlayback(playbackInfo: PlaybackInfo?) {
        helper?.let { helper ->
            helper.prepare(playbackInfo ?: this.playbackInfo, isAutoPlayAllowed())
            // The check keeps this view model from being registered twice when the same helper is
            // attached again.
            if (!helper.eventListeners.observers.contains(this)) {
                helper.eventListeners.observers.add(this)
            }
            // starts playing the video
            if (isPlaybackEnabled && isAutoplayEnabled()) {
                data?.isPlaying = true
                trackAutoPlay()
                playVideo()
            }
            // Sound follows shouldAutoPlay, which by default is the global preference: true
            // unmutes, false mutes.
            if (shouldAutoPlay()) {
                helper.unmute()
            } else {
                helper.mute()
            }
        }
    }

    final override fun releaseReinitializeAndPlay(newHelper: ZExoPlayerViewHelper) {
        pausePlayback()
        // Captured before release so the new helper resumes where the old one was.
        val existingPlaybackInfo = helper?.getLatestPlaybackInfo()
        release()
        helper = newHelper
        attachHelperAndStartPlayback(existingPlaybackInfo)
        playVideo()
    }

    final override fun onSoundToggle() {
        super.onSoundToggle()
        // After the base toggle, the current global preference is pushed into the helper.
        setHelperPlayback(VideoPreferences.globalEnabled)
    }

    final override fun onFullScreenClick() {
        scheduleAutoHide()
        val data = data
        val helper = helper
        val videoListener = listenerRef?.get()
        // Only notifies when both data and helper exist, and passes the helper's latest playback
        // info so full screen can continue from that point.
        if (data != null && helper != null) {
            videoListener?.onFullScreenClicked(
                data,
                helper.getLatestPlaybackInfo()
            )
        }
    }

}
