/*
 * Renders unbounded product cards and gives each one a list item holder that can take part in
 * video autoplay. createView reuses a cached view when ViewListCacheHelper has one and otherwise
 * builds a new one, attaching the renderer's listener in both cases. createItemHolder builds one
 * VideoAutoPlaySnippetVM per holder and shares it between the view, an UnboundedVideoAspectHelper
 * and a VideoAutoPlayListener. The holder passes most VideoItem calls to the helper. Its attach,
 * detach, play and release methods also manage the listener and a saved playback position.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class ProductCardUnboundedV2ViewRenderer(
    val interaction: ProductCardV2Listener? = null,
    columnSpan: Int = 1,
) : ProductCardV2Snippet<ProductCardUnboundedV2Data, ProductCardUnboundedV2View>(ProductCardUnboundedV2Data::class.java, columnSpan) {

    /**
     * A cached view may still hold the listener it was last given, so interaction is set again to
     * this renderer's value, which may be null.
     */
    override fun createView(parent: ViewGroup): ProductCardUnboundedV2View {
        return ViewListCacheHelper.obtainView(
            parent.context,
            ProductCardUnboundedV2View::class.java
        )?.apply { this.interaction = this@ProductCardUnboundedV2ViewRenderer.interaction }
            ?: ProductCardUnboundedV2View(
                parent.context,
                interaction = this.interaction
            )
    }

    override fun createItemHolder(view: ProductCardUnboundedV2View): BaseSnippetRenderer<ProductCardUnboundedV2Data, ProductCardUnboundedV2View>.SnippetItemHolder {
        val snippetView = view

        // The view model is created fresh for each holder, so state that the view, helper or
        // listener sets on it is seen by the other two and by no other card.
        val vsVM = VideoAutoPlaySnippetVM()
        // videoAtomView is a lambda, so the video view is looked up through ViewSupplier with key
        // 9 each time the helper asks for it, not once here.
        val aspectRatioHelper = UnboundedVideoAspectHelper(
            vm = vsVM,
            isFullWidth = false,
            aspectRatioHasAudio = view.hasVideoAudio(),
            videoAtomView = { ViewSupplier(snippetView, 9).invoke() as View? })
        snippetView.videoVM = vsVM

        return ProductCardUnboundedV2VideoPlayer(
            playerHelper = aspectRatioHelper,
            renderer = this@ProductCardUnboundedV2ViewRenderer,
            productView = snippetView,
            videoViewModel = vsVM,
            videoListener = VideoAutoPlayListener(vsVM)).apply {
            // The play order follows this holder's adapter position, so autoplay picks the cards
            // in list order.
            aspectRatioHelper.positionProvider = { ViewSupplier(this, 10).invoke() as Int }
        }
    }

    inner class ProductCardUnboundedV2VideoPlayer(
        playerHelper: UnboundedVideoAspectHelper,
        renderer: ProductCardUnboundedV2ViewRenderer,
        private val productView: ProductCardUnboundedV2View,
        private val videoViewModel: VideoAutoPlaySnippetVM,
        private val videoListener: VideoAutoPlayListener,
    ) : SnippetItemHolder(productView), VideoItem {

        /**
         * delegate and playerHelper hold the same helper object, so a call through either one
         * reaches the same state.
         */
        private val delegate: UnboundedVideoAspectHelper = playerHelper
        private val playerHelper: UnboundedVideoAspectHelper = playerHelper
        /**
         * Player position saved by release and used by the next play. Null means there is nothing
         * to restore.
         */
        private var savedPosition: Long? = null

        override fun getPlaybackInfo(): PlaybackInfo = delegate.getPlaybackInfo()

        override fun isPlaying(): Boolean = delegate.isPlaying()

        override fun getVideoData(): BaseVideoData? = delegate.getVideoData()

        override fun getView(): View = delegate.getPlaybackView()

        override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            delegate.attachContainer(containerRef, playbackInfo)
        }

        override fun isAttached(): Boolean = delegate.isAttached()

        /**
         * The listener is set before the helper attaches, and onDetachFromWindow undoes the two
         * steps in reverse order.
         */
        override fun onAttachToWindow() {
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

        /**
         * Seeks to the position saved by release before resuming, then clears it so later plays
         * are not rewound. The saved value is cleared even when the view has no player.
         */
        override fun play() {
            savedPosition?.let {
                productView.videoPlayer.player?.seekTo(it)
                savedPosition = null
            }
            playerHelper.play()
        }

        /**
         * The position is read before the helper releases, so play can seek back to it. It is
         * stored as null when the view has no player.
         */
        override fun release() {
            savedPosition = productView.videoPlayer.player?.currentPosition
            playerHelper.release()
        }

        override fun getPlayOrder(): Int = delegate.getPlaybackPosition()

        /**
         * A card without a video is never offered for playback, whatever the helper reports.
         */
        override fun canPlay(): Boolean = productView.hasVideo()

        override fun canPlayInline(): Boolean {
            return delegate.videoVM.canPlayInline()
        }

        override fun setContainer(container: Container?) {
            delegate.setContainer(container)
        }
    }
}
