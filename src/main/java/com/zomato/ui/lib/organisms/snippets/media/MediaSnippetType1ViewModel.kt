/*
 * Plays one media snippet video through the shared player base class and keeps the snippet's
 * play/pause label in step with playback. createHelper builds the player helper from the bound
 * video data. It makes a config with a throttled bandwidth meter and an optional cache, then a
 * helper for the video url. It falls back to the base helper when the context, url or built helper
 * is missing. Decoder errors are retried by reattaching the player, and the end of playback
 * pauses, rewinds to zero and tells the listener. Overlay, landscape mode, auto-play permission,
 * controller visibility and the reported playing state are all pinned to false.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerFactoryWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ThrottledBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

open class MediaSnippetType1ViewModel(val rootView: MediaSnippetType1VideoView, videoData: MediaSnippetType1VideoData, val listener: VideoEventListener? = null) :
    PlayerViewModel(rootView.playerView, videoData, PlaybackInfo(), null) {
    /**
     * Counts decoder-error recoveries; being private and only incremented here, it never resets,
     * so once past maxRetries every later decoder error of this view model goes unrecovered.
     */
    private var retryCount = 0
    val maxRetries = 3
    interface VideoEventListener {
        fun handleVideoEnded()
        fun onRenderedFirstFrame()
        fun handleExplicitPlay()
    }

    /**
     * Lazy, so the config is read once on first use and later config changes are not picked up;
     * the value is applied as pixels, falling back to 14.
     */
    private val pauseTextSize: Lazy<Number> = lazy { getVideoConfig()?.txtSize ?: 14 }
    /**
     * Prefers the data's smallTextPlayButton, then the video config, then 14; e.g. no
     * smallTextPlayButton and a config txtSize of 12 gives a 12 px play label.
     */
    private val playTextSize: Lazy<Number> = lazy{data?.smallTextPlayButton?.txtSize ?: getVideoConfig()?.txtSize ?: 14}
    private val pauseText: Lazy<String> = lazy{getVideoConfig()?.ztitleData?.text ?: "Pause"}
    private val playText: Lazy<String> = lazy{data?.smallTextPlayButton?.ztitleData?.text ?: getVideoConfig()?.ztitleData?.text ?: "Pause"}

    fun getInteractive(): Boolean {
        return true
    }

    override fun isOverlayEnabled(): Boolean {
        return false
    }

    /**
     * Backs isControlsEnabled and setControlsEnabled despite its name; starts true, so controls
     * report enabled until set otherwise.
     */
    private var autoplayEnabled = true

    override fun isControlsEnabled(): Boolean {
        return autoplayEnabled
    }

    override fun setControlsEnabled(enabled: Boolean) {
        autoplayEnabled = enabled
    }

    override fun isAutoPlayAllowed(): Boolean {
        return false
    }

    /**
     * Ignores the argument and always asks the base to hide the controller.
     */
    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(false)
    }

    /**
     * After the base hide, the label switches to the play text and size, then the listener hears
     * of an explicit play.
     */
    override fun hideControls() {
        super.hideControls()
        rootView.let {
            it.exoPlay.text = playText.value
            it.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, playTextSize.value.toFloat())
            listener?.handleExplicitPlay()
        }
    }

    /**
     * Always reports not-playing to the base, whatever the player state.
     */
    override fun onPlayingChanged(playing: Boolean) {
        super.onPlayingChanged(false)
    }

    override fun isLandscapeMode(): Boolean {
        return false
    }

    override fun createHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val context: Context? = view?.context
        val provider: ZToroManager = ZToroManager.getInstance(context)
        context?.applicationContext?.let { applicationContext ->
            // Read from the bound item: this runs from the base constructor, before this class's
            // own fields are set.
            val videoData = data as? MediaSnippetType1VideoData
            provider.defaults()
            // Debug builds pick a looping classification by shouldCache; other builds start from
            // defaults and attach the shared cache only when shouldCache is true; both wrap the
            // player factory in a throttled meter around a default bandwidth meter.
            val config: Config = if (AtomicLibInit.isDebugMode()) {
                val shouldCache = videoData?.snippetVideoConfig?.shouldCache == true
                provider.forClassification(if (shouldCache) Config.ConfigClassification.LOOPING_WITH_CACHE else Config.ConfigClassification.LOOPING_WITHOUT_CACHE).builder()
                    .apply {
                        playerFactory = ExoPlayerFactoryWrapper(
                            ThrottledBandwidthMeter(
                                DefaultBandwidthMeter.Builder(applicationContext).build(),
                                1028000L
                            )
                        )
                    }
                    .build()
            } else {
                val mediaCaching = provider.defaults().builder()
                    .apply {
                        playerFactory = ExoPlayerFactoryWrapper(
                            ThrottledBandwidthMeter(
                                DefaultBandwidthMeter.Builder(applicationContext).build(),
                                1028000L
                            )
                        )
                    }
                    .apply {
                        if (videoData?.snippetVideoConfig?.shouldCache == true) {
                            cache = ExoPlayerVideoCaching.cache
                        }
                    }
                    .build()
                mediaCaching
            }
            
            return ZExoPlayerViewHelper.Builder().apply {
                container = toroPlayer
                // A null url falls back to the base helper.
                uri = Uri.parse(videoData?.url ?: return super.createHelper(view))
                // videoData is non-null past the url line, but a missing flag still defaults audio
                // focus to true; autoPlay takes its value from shouldKeepScreenOn.
                audioFocusEnabled = videoData?.shouldTakeAudioFocus ?: true
                autoPlay = videoData?.shouldKeepScreenOn ?: true
                videoConfig = videoData?.snippetVideoConfig
            }.buildWithSourceFactory(ZToroManager.getInstance(applicationContext).createPlayerHelper(config))
                ?: super.createHelper(view)
        }
        // Reached only when the view or its context is null.
        return super.createHelper(view)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        listener?.onRenderedFirstFrame()
    }

    override fun pausePlayback2() {
        super.pausePlayback2()
        // Writes 0 to the config's autoplay field before swapping the label to the pause text and
        // size.
        getVideoConfig()?.autoplay = 0
        rootView.run {
            exoPlay.text = pauseText.value
            exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, pauseTextSize.value.toFloat())
        }
    }

    /**
     * With maxRetries 3, errors one to three return true and the fourth returns false; true is
     * returned even when the player is not visible and so is not reattached.
     */
    override fun tryRecoverDecoderError(error: PlaybackException): Boolean {
        retryCount++
        if (retryCount <= maxRetries) {
            toroPlayer?.let { if (Common.isPlayableVisible(it)) it else null }?.let { attachToroPlayer(it) }
            return true
        }
        return false
    }

    /**
     * Pauses first so the label shows pause text, then rewinds the player and seek text to 0
     * before the listener is told the video ended.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        pausePlayback2()
        helper?.playbackState?.exoPlayer?.seekTo(0L)
        updateSeekText(0L)
        listener?.handleVideoEnded()
    }
}
