/*
 * Video view model for the all-controls overlay. It keeps the player controller hidden and builds
 * a looping ExoPlayer helper for the item's URL. When a decoder error can't be recovered, it
 * restarts playback through the holder's video view model, and it reports playback completion to
 * the holder.
 */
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
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroPlayerFactory

class AllControlsVideoViewModel(
    private val playerView: PlayerView,
    data: VideoAllControlsType1Data,
    private val context: Context,
    private val holder: HorizontalOverlayViewHolder,
    playbackInfo: PlaybackInfo
): PlayerViewModel(
    playerView,
    data,
    playbackInfo,
    null
) {

    /**
     * Every request reaches the base class as false, including visible = true, so the controller
     * is never shown.
     */
    override fun setControllerVisibility(visible: Boolean) {
        super.setControllerVisibility(false)
    }

    /**
     * The body is empty and has no super call, so the base class's stop handling is skipped.
     */
    override fun onStop() {
    }

    override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val manager = ZToroManager.getInstance(context)
        // Outside debug mode, the default config is rebuilt with the looping media source. In
        // debug mode, the manager's looping-with-cache classification is used.
        val config = manager.defaults().run {
            if (!AtomicLibInit.isDebugMode())
                builder().apply { mediaSourceFactory = MediaSourceBuilder.LOOPING }.build()
            else
                manager.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE)
        }
        // The player decodes in hardware (ZToroPlayerFactory) on the config chosen above; it does
        // not start by itself and does not take audio focus.
        val container = checkNotNull(toroPlayer) { "AllControlsVideoViewModel: no player item set" }
        return ZExoPlayerViewHelper(
            container,
            Uri.parse(data?.url ?: ""),
            ZToroPlayerFactory(manager, config),
            false,
            false
        ).apply {
            videoConfig = data?.snippetVideoConfig
        }
    }

    /**
     * This always returns true. If the base class can't recover, a fresh helper from createHelper
     * goes to the holder's video view model to release, reinitialize and play. If that model is
     * null, nothing restarts.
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
        // The base handling runs before the holder records completion.
        super.videoPlaybackEnded()
        holder.trackVideoCompletion()
    }
}
