/*
 * Plays a snippet's video in a loop through a player helper. startPlayback builds that helper only
 * when none exists or the bound data's id differs from the last one played, then gives it the
 * container and prepares playback. Release builds take the media source factory from
 * getPlaybackMode and use the shared video cache, while debug builds use the looping-with-cache
 * config. The overrides keep the data's paused flag in step with play and pause calls, and they
 * always report "not playing" and "controls hidden" to the base class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.net.Uri
import androidx.media3.common.PlaybackException
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import java.lang.ref.WeakReference

open class VideoSnippet4VideoVM : StaticVideoViewModel(null) {

  // This is to stop handling error loop, when errors continuously comes in
  @JvmField
  var playbackErrorCount = 0

  final override fun startPlayback(
    toroPlayer: VideoItem,
    containerRef: WeakReference<Container>,
    playbackInfo: PlaybackInfo?,
    fullScreen: Boolean,
    showControllers: Boolean?,
    resumeFromSameVideoPosition: Boolean?
  ) {
    // The helper is rebuilt only when the id changes, so binding the same item again reuses the
    // existing helper, its registration and its preferences observer.
    if (helper == null || lastPlayedId != data?.id) {
      val res = toroPlayer.getPlayerView().context
      val configuredManager = ZToroManager.getInstance(res)

      val config =
        if (!AtomicLibInit.isDebugMode()) {
          configuredManager.defaults().builder().apply {
            mediaSourceFactory = getPlaybackMode()
            cache = ExoPlayerVideoCaching.cache
          }.build()
        } else {
          configuredManager.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE)
        }

      val configuredPlayerHelper = ZToroManager.getInstance(res).createPlayerHelper(config)
      helper = ZExoPlayerViewHelper.Builder().apply {
        // Autoplay follows shouldKeepScreenOn and defaults to true when data is null.
        autoPlay = data?.shouldKeepScreenOn ?: true
        container = toroPlayer
        // A null url is parsed as an empty string.
        uri = Uri.parse(data?.url ?: "")
        videoConfig = data?.snippetVideoConfig
      }.buildWithSourceFactory(configuredPlayerHelper)

      registerWithHelper()
      addPreferencesObserver()
    }
    // This is recorded after the check, so the next call with the same id skips rebuilding.
    lastPlayedId = data?.id
    helper?.apply {
      this.containerRef = containerRef
      prepare(playbackInfo, fullScreen)
    }
    setHelperPlayback(VideoPreferences.defaultEnabled)
  }

  fun getHelperPlayback(): Boolean {
    return false
  }

  open fun getPlaybackMode(): MediaSourceBuilder {
    return MediaSourceBuilder.LOOPING
  }

  override fun handlePlayerError(error: PlaybackException): Boolean {
    // The count is incremented before the comparison, so calls one to three return true, the
    // fourth returns false, and the counter is not reset here.
    if (++playbackErrorCount > 3) {
      return false
    }
    toroPlayer?.run {
      // A player that is not visible is not reattached, but the error is still reported as
      // handled.
      if (!Common.isPlayableVisible(this)) {
        return@run
      }
      attachToroPlayer(this)
    }

    return true
  }

  final override fun onPlayingChanged(isPlaying: Boolean) {
    super.onPlayingChanged(false)
  }

  /**
   * Unlike pausePlayback, this pauses through applyPlayState instead of the base implementation.
   */
  final override fun pausePlayback2() {
    data?.paused = true
    applyPlayState(false)

  }

  final override fun pausePlayback() {
    data?.apply {
      paused = true
    }
    super.pausePlayback()
  }

  override fun playVideo() {
    data?.apply {
      paused = false
    }
    super.playVideo();
  }

  /**
   * Hiding the controls also marks the video unpaused and resumes it.
   */
  final override fun hideControls() {
    data?.apply {
      paused = false
    }
    applyPlayState(true)
  }

  override fun setHelperPlayback(mute: Boolean) {
    // The argument is ignored, so every call mutes the helper, including the call at the end of
    // startPlayback.
    helper?.mute()
  }

  final override fun setControllerVisibility(visible: Boolean) = super.setControllerVisibility(false)

  companion object
}
