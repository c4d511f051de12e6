/*
 * Adapts a PlayerView and its BaseVideoVM into a VideoItem that a video container can manage.
 * Playback info, playing state, readiness and attachment are all read from the view model. Play,
 * pause, attach and release are forwarded to it, with a tracking call before play and before
 * pause. The item's order comes from the replaceable positionProvider lambda, which release resets
 * to -1.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import android.view.View
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityCalculator
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

open class PlayerItem(
    val playerView: PlayerView,
    val viewModel: BaseVideoVM,
    val autoplayOverride: Boolean? = null,
    val loopOverride: Boolean? = null,
) : VideoItem {
    // Supplies this item's position; reset when the player is released.
    var positionProvider: () -> Int = { -1 }

    final override fun getPlaybackInfo(): PlaybackInfo = viewModel.getCurrentPlaybackInfo()

    /**
     * Returns false while the view model has no helper.
     */
    final override fun isPlaying(): Boolean = viewModel.helper?.isPlaying() ?: false

    final override fun getVideoData(): BaseVideoData? = viewModel.data

    final override fun getView(): View = playerView

    final override fun attachContainer(
        container: WeakReference<Container>,
        playbackInfo: PlaybackInfo?,
    ) {
        // The autoplay and loop overrides reach the view model only through this call, so they
        // apply from attachment onward.
        viewModel.initializePlayer(this, container, playbackInfo, autoplayOverride, loopOverride)
    }

    /**
     * Attached once the view model holds a container that is still alive.
     */
    final override fun isAttached(): Boolean = viewModel.containerRef?.get() != null

    /**
     * Ready once the view model has a player helper for this item.
     */
    final override fun isReady(): Boolean = viewModel.helper != null

    final override fun onAttachToWindow() {
        viewModel.stopLoading()
    }

    final override fun onDetachFromWindow() {}

    open fun isVisibleEnough(): Boolean {
        val root = playerView.parent as? View
        // Example: a player view that is 60% visible in its parent gives 0.6, which is below 0.65,
        // so the item is not visible enough.
        return VisibilityCalculator.calculateVisibility(getView(), root) >= 0.65f
    }

    final override fun pause() {
        viewModel.track(false, true)
        viewModel.pausePlayback()
    }

    final override fun play() {
        viewModel.trackAutoPlay()
        viewModel.playVideo()
    }

    final override fun release() {
        viewModel.clearPlayer()
        // After release, getPlayOrder returns -1, which FORCED_PLAYING_OR_AUTOPLAY treats as out
        // of range and skips.
        positionProvider = { -1 }
    }

    /**
     * Evaluated on every read, so it reflects whatever the current provider returns rather than a
     * stored value.
     */
    final val position: Int
        get() = positionProvider()

    final override fun getPlayOrder(): Int = position

    final override fun canPlayInline(): Boolean {
        return viewModel.canPlayInline()
    }

    final override fun setContainer(container: Container?) {}
}
