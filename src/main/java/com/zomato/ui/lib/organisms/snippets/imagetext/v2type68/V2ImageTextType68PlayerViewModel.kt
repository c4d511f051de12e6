/*
 * Configures video playback for the type-68 snippet on top of the shared PlayerViewModel. The
 * overrides hide the player controls and turn autoplay off. Whether playback starts on its own
 * follows the global video preference. createHelper builds a looping, cached player helper from
 * the ZToroManager defaults and attaches this model's player view, video URL and video config to
 * it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.net.Uri
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

open class V2ImageTextType68PlayerViewModel(
    playerView: PlayerView,
    zVideoData: VideoAllControlsType1Data,
    playbackInfo: PlaybackInfo
) : PlayerViewModel(playerView, zVideoData, playbackInfo, null) {

    final override fun setControllerVisibility(visible: Boolean) {
        // The visible argument is ignored, so no caller can show the controls.
        super.setControllerVisibility(false) // always set it to false
    }

    final override fun isAutoplayEnabled(): Boolean = false

    /**
     * This ties the start of playback to the global preference instead of the autoplay flag, which
     * is always false.
     */
    final override fun shouldAutoPlay(): Boolean = VideoPreferences.defaultEnabled

    final override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        // The context comes from the player view held by toroPlayer, not from the playerView
        // parameter, and may be null when passed to getInstance.
        val context = toroPlayer?.getPlayerView()?.context
        val defaultManager = ZToroManager.getInstance(context)
        val defaultConfig = defaultManager.defaults()
        val config =
            (
                if (!AtomicLibInit.isDebugMode()) {
                    defaultConfig
                        .builder()
                        .apply {
                            mediaSourceFactory = MediaSourceBuilder.LOOPING
                            cache = ExoPlayerVideoCaching.cache
                        }
                        .build()
                } else {
                    defaultManager.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE)
                }
                )

        val helper = defaultManager.createPlayerHelper(config)
        val builder = ZExoPlayerViewHelper.Builder()
        builder.container = toroPlayer
        // A null URL becomes an empty string, so Uri.parse still gets a non-null input.
        builder.uri = Uri.parse(data?.url ?: "")
        builder.videoConfig = data?.snippetVideoConfig
        // The builder is finished through useHardwareDecoder, using the player helper created from
        // the chosen config.
        return builder.useHardwareDecoder(helper)
    }
}
