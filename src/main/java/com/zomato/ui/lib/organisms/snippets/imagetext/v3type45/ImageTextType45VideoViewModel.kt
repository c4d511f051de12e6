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
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.DefaultDataSourceFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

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
    /**
     * Autoplay is off here; playback starts only when something calls play explicitly.
     */
    override fun isAutoplayEnabled(): Boolean = false

    /**
     * Callers may ask to show controls, but the override always passes false, so the controller
     * stays hidden.
     */
    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(false) // controls always stay hidden for this snippet
    }

    override fun createHelper(view: PlayerView): ZExoPlayerViewHelper {
        val context = snippet.context
        val configProvider = ZToroManager.getInstance(context)
        val defaultConfig = configProvider.getDefaultConfig()
        // Outside debug mode the default config is rebuilt with the default data source factory
        // and the shared simple cache; debug mode uses the provider's DEFAULT_WITH_CACHE config.
        val config: Config =
            if (!AtomicLibInit.isDebugMode()) {
                val configBuilder = defaultConfig.toBuilder()
                configBuilder.setDataSourceFactory(DefaultDataSourceFactory.DEFAULT)
                configBuilder.videoCache = ExoPlayerVideoCaching.simpleCache
                configBuilder.build()
            }
            else configProvider.getConfig(Config.ConfigClassification.DEFAULT_WITH_CACHE)
        val configuredHelper = ZToroManager.getInstance(context)
            .getCreator(config)
        val helperBuilder = ZExoPlayerViewHelper.Builder().apply {
            container = this@ImageTextType45VideoViewModel.playerView
            autoPlay = false
            audioFocusEnabled = false
            // A null url becomes an empty Uri rather than a null, so the builder always gets a
            // value.
            uri = Uri.parse(videoData.url ?: "")
            videoConfig = videoData.snippetVideoConfig
        }
        return helperBuilder.buildWithSourceFactory(configuredHelper)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The loader is shown on every state change and hidden only when ready and the snippet
        // opts in through hideLoaderOnReady.
        setLoadingVisibility(true)
        if (playbackState == Player.STATE_READY && snippet.hideLoaderOnReady) {
            setLoadingVisibility(false)
        }
    }

    /**
     * When the base recovery fails, the snippet's view model is released and rebuilt with a fresh
     * helper on the snippet's player view. The method then reports the error as handled in every
     * case.
     */
    override fun tryRecoverDecoderError(error: PlaybackException): Boolean {
        if (super.tryRecoverDecoderError(error)) {
            return true
        }

        snippet.videoViewModel?.releaseReinitializeAndPlay(createHelper(snippet.playerView))

        return true
    }

}
