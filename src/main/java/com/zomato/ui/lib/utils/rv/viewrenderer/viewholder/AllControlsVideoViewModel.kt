package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.DefaultDataSourceFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager

/**
 * Player for the all-controls video inside a BG layout. It tells the holder when playback ends and
 * rebuilds the player on decoder errors.
 */
class AllControlsVideoViewModel(
    private val playerView: PlayerView,
    data: VideoAllControlsType1Data,
    private val context: Context,
    private val holder: HorizontalOverlayViewHolder,
    playbackInfo: PlaybackInfo
): PlayerViewModel(
    playerView = playerView,
    data = data,
    savedState = playbackInfo,
    null
) {

    /**
     * Ignores the requested visibility; controls always stay hidden.
     */
    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(false)
    }

    /**
     * Left empty, so the parent's stop handling is skipped.
     */
    override fun onStop() {
    }

    override fun createHelper(container: PlayerView): ZExoPlayerViewHelper {
        // Outside debug mode, the default config is used with the shared looping mode. Debug mode
        // uses the looping-with-cache config.
        val config = with(ZToroManager.getInstance(context)) {
            defaultConfig().run {
                if (!AtomicLibInit.isDebugMode())
                    toBuilder().setLoopingMode(DefaultDataSourceFactory.loopingMode).build()
                else
                    configFor(Config.ConfigClassification.LOOPING_WITH_CACHE)
            }
        }
        return ZToroManager.getInstance(context)
            .configure(config)
            .run {
                ZExoPlayerViewHelper.builder()
                    .setContainer(toroPlayer)
                    .setAutoPlay(false)
                    .setAudioFocusEnabled(false)
                    .setUri(Uri.parse(data?.url ?: ""))
                    .setVideoConfig(data?.getSnippetVideoConfig())
                    .useHardwareDecoder(this)
            }
    }

    /**
     * Always reports the error as handled. If the parent can't recover, the holder's player is
     * released and restarted with a fresh helper.
     */
    override fun tryRecoverDecoderError(e: PlaybackException): Boolean {
        if (super.tryRecoverDecoderError(e)) {
            return true
        } else {
            holder.videoViewModel?.releaseReinitializeAndPlay(
                createHelper(
                    playerView
                )
            )
        }
        return true
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        holder.trackVideoCompletion()
    }
}
