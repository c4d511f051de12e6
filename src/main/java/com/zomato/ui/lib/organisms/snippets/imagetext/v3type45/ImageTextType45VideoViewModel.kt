/*
 * Drives video playback for the type-45 video-text snippet on top of PlayerViewModel. createHelper
 * builds the playback helper. It picks a cache-backed config: a copy of the defaults in release
 * builds, and a predefined classification in debug builds. Autoplay, audio focus and the
 * controller are all kept off. onPlayerStateChanged ties the loader to buffering. When the base
 * class cannot recover from a decoder error, the snippet's own view model is released and rebuilt
 * with a helper made for the snippet's player view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

/**
 * Forwards the view, controls data and playback info to PlayerViewModel. The snippet supplies the
 * context, the play flag and the view model used for error recovery.
 */
class ImageTextType45VideoViewModel(
    val snippet: ZV3VideoTextSnippetType45,
    val videoData: NetworkVideoData,
    view: PlayerView,
    controlsData: VideoAllControlsType1Data,
    playbackInfo: PlaybackInfo
) : PlayerViewModel(
    playerView = view,
    videoData1 = controlsData,
    playbackInfo = playbackInfo
) {
    override fun isAutoplayEnabled(): Boolean = false

    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(false) // controls always stay hidden for this snippet
    }

    override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val context = snippet.context
        val configProvider = ZToroManager.getInstance(context)
        val defaultConfig = configProvider.defaults()
        // In release builds, the shared defaults are copied and only the media source factory and
        // the shared video cache are replaced. In debug builds, the predefined DEFAULT_WITH_CACHE
        // configuration is used as is.
        val config: Config =
            if (!AtomicLibInit.isDebugMode()) {
                val configBuilder = defaultConfig.builder()
                configBuilder.mediaSourceFactory = MediaSourceBuilder.DEFAULT
                configBuilder.cache = ExoPlayerVideoCaching.cache
                configBuilder.build()
            }
            else configProvider.forClassification(Config.ConfigClassification.DEFAULT_WITH_CACHE)
        val configuredHelper = ZToroManager.getInstance(context)
            .createPlayerHelper(config)
        val helperBuilder = ZExoPlayerViewHelper.Builder().apply {
            container = toroPlayer
            autoPlay = false
            audioFocusEnabled = false
            // A null URL is parsed as an empty string, so a Uri is always passed to the builder.
            uri = Uri.parse(videoData.url ?: "")
            videoConfig = videoData.snippetVideoConfig
        }
        // With no player container yet, the base hardware-decoder helper is used instead.
        return helperBuilder.buildWithSourceFactory(configuredHelper) ?: super.createHelper(playerView)
    }

    /**
     * The base handling runs first, so the loader update below is applied after it.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The loader is shown only while buffering and hidden in every other state, including
        // when ready and the snippet has been asked to play (isPlaying).
        setLoadingVisibility(playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_READY && snippet.isPlaying) {
            setLoadingVisibility(false)
        }
    }

    /**
     * Always returns true. A false result from super leads to a full release and reinitialisation
     * rather than being reported as unrecovered.
     */
    override fun tryRecoverDecoderError(error: PlaybackException): Boolean {
        if (super.tryRecoverDecoderError(error)) {
            return true
        }

        // A new helper is built for the snippet's current player view. If snippet.videoViewModel
        // is null, nothing is rebuilt, but true is still returned.
        snippet.videoViewModel?.releaseReinitializeAndPlay(createHelper(snippet.playerView))

        return true
    }

}
