package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

/**
 * Holder that plugs this product card into autoplay as a VideoItem, forwarding playback calls to
 * the aspect helper and keeping the seek position across release and play.
 */
class ProductCardUnboundedV2VideoPlayer(
    playerHelper: UnboundedVideoAspectHelper,
    renderer: ProductCardUnboundedV2ViewRenderer,
    private val productView: ProductCardUnboundedV2View,
    private val videoViewModel: VideoAutoPlaySnippetVM,
    private val videoListener: VideoAutoPlayListener,
) : BaseSnippetRenderer<ProductCardUnboundedV2Data, ProductCardUnboundedV2View>.SnippetItemHolder(productView), VideoItem {

    private val delegate: UnboundedVideoAspectHelper = playerHelper
    private val playerHelper: UnboundedVideoAspectHelper = playerHelper
    /**
     * Position taken at release and used once by the next play, so the video picks up where it
     * stopped instead of restarting.
     */
    private var savedPosition: Long? = null

    override fun getPlaybackInfo(): PlaybackInfo = delegate.videoVM.getPlaybackInfo()

    override fun isPlaying(): Boolean = delegate.isPlaying()

    override fun getVideoData(): BaseVideoData? = delegate.videoVM.videoData

    override fun getPlaybackView(): View = delegate.getPlaybackView()

    override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        delegate.attachContainer(containerRef, playbackInfo)
    }

    override fun onAttachToWindow() {
        // Set on attach and cleared on detach, so the view model only reports to the listener
        // while the card is on screen.
        videoViewModel.playerListener = videoListener
        playerHelper.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        playerHelper.release()
        videoViewModel.playerListener = null
    }

    override fun isReady(): Boolean = delegate.isReady()

    override fun pause() {
        playerHelper.pause()
    }

    override fun play() {
        // Seek must happen before playerHelper.play so playback starts at the saved position;
        // clearing it afterwards keeps a later play from seeking back again.
        savedPosition?.let {
            productView.getVideoPlayer().getPlayer()?.seekTo(it)
            savedPosition = null
        }
        playerHelper.play()
    }

    override fun release() {
        // Read before playerHelper.release, while the player still holds its current position; if
        // there is no player, null is stored and the next play does not seek.
        savedPosition = productView.getVideoPlayer().getPlayer()?.currentPosition
        playerHelper.release()
    }

    override fun getPlaybackPosition(): Int = delegate.getPlaybackPosition()

    /**
     * Reports true whenever the view has a video, whatever its actual on-screen visibility.
     */
    override fun isFullyVisible(): Boolean = productView.hasVideo()

    override fun isAutoPlayEnabled(): Boolean {
        return delegate.videoVM.shouldAutoPlay()
    }

    override fun onContainerChanged(container: Container?) {
        delegate.onContainerChanged(container)
    }
}
