package com.calvizo.calvizoCommonsKit.utils.helpers

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityCalculator
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

/**
 * Playable for snippets whose video view is supplied lazily (the supplier may be swapped once the
 * player exists), with playback state and control kept in the view model. Subclasses fix the
 * aspect ratio of their player or the share of it that must be on screen before it plays.
 */
open class BaseVideoAspectHelper(
    val videoVM: BaseVideoVM,
    val autoplayOverride: Boolean? = null,
    val loopOverride: Boolean? = null,
    var videoAtomView: (() -> Any?)? = null,
) : VideoItem {

    /**
     * Run before the player view is handed to another container, to take it out of its parent.
     */
    var removePlayerViewAction: (() -> Unit)? = null

    // Supplies this item's position; reset when the player is released.
    var positionProvider: () -> Int = { -1 }

    /**
     * Share of the player view that must be visible for autoplay.
     */
    open val visibilityThreshold: Float
        get() = DEFAULT_VISIBILITY_THRESHOLD

    /**
     * Width over height of the video, read from the view model's video data (the default ratio
     * while it has none).
     */
    open fun getAspectRatio(): Float = videoVM.data?.aspectRatio ?: NetworkVideoData.DEFAULT_ASPECT_RATIO

    /**
     * Width over height that the player view is laid out at; the video's own ratio unless a
     * subclass fixes it.
     */
    open fun getPlayerAspectRatio(): Float = getAspectRatio()

    /**
     * Height of the player for the given width, at the player's aspect ratio.
     */
    fun getPlayerHeight(width: Int): Int {
        val ratio = getPlayerAspectRatio()
        return if (ratio > 0f) (width / ratio).toInt() else width
    }

    override fun getView(): View = videoAtomView?.invoke() as View

    fun getPlaybackView(): View = getView()

    override fun getPlaybackInfo(): PlaybackInfo = videoVM.getCurrentPlaybackInfo()

    override fun isPlaying(): Boolean = videoVM.helper?.isPlaying() ?: false

    override fun getVideoData(): BaseVideoData? = videoVM.data

    override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        removePlayerViewAction?.invoke()
        videoVM.initializePlayer(this, container, playbackInfo, autoplayOverride, loopOverride)
    }

    override fun isAttached(): Boolean = videoVM.containerRef?.get() != null

    override fun isReady(): Boolean = videoVM.helper != null

    override fun onAttachToWindow() {
        videoVM.stopLoading()
    }

    override fun onDetachFromWindow() {}

    /**
     * Needs [visibilityThreshold] of the player view visible within its direct parent.
     */
    open fun isVisibleEnough(): Boolean {
        val root = getView().parent as? View
        return VisibilityCalculator.calculateVisibility(getView(), root) >= visibilityThreshold
    }

    override fun pause() {
        videoVM.pausePlayback()
    }

    override fun play() {
        videoVM.trackAutoPlay()
        videoVM.playVideo()
    }

    override fun release() {
        videoVM.clearPlayer()
        positionProvider = { -1 }
    }

    fun getPlaybackPosition(): Int = positionProvider()

    override fun getPlayOrder(): Int = positionProvider()

    override fun canPlayInline(): Boolean = videoVM.canPlayInline()

    override fun setContainer(container: Container?) {}

    companion object {
        private const val DEFAULT_VISIBILITY_THRESHOLD = 0.65f
    }
}
