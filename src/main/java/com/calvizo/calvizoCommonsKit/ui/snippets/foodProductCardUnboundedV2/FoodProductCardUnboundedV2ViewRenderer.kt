/*
 * Renders the unbounded V2 food product card and makes each row an autoplay video item. createView
 * reuses a cached view when the cache has one. createItemHolder gives a single
 * VideoAutoPlaySnippetVM to the view, to a FixedRatioVideoHelper and to a VideoPlaybackHolder. The
 * holder answers the autoplay container's VideoItem calls by delegating to the helper. Attaching
 * and detaching the window hook the player listener on and off, and release and play carry the
 * seek position from one to the other.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class FoodProductCardUnboundedV2ViewRenderer(val interaction: ProductCardV2Listener? = null, extraCardType: Int = 1) : ProductCardV2Snippet<FoodProductCardUnboundedV2Data, FoodProductCardUnboundedV2View>(FoodProductCardUnboundedV2Data::class.java, extraCardType) {

    override fun createView(parent: ViewGroup): FoodProductCardUnboundedV2View {
        // A cached view may have been bound for another renderer, so its interaction is
        // overwritten with this renderer's. A new view is built only when the cache returns
        // nothing.
        val view = ViewListCacheHelper.obtainView(parent.context,FoodProductCardUnboundedV2View::class.java)
        return view?.apply { this.interaction = this@FoodProductCardUnboundedV2ViewRenderer.interaction } ?: FoodProductCardUnboundedV2View(parent.context,interaction = interaction)
    }

    override fun createItemHolder(view: FoodProductCardUnboundedV2View): BaseSnippetRenderer<FoodProductCardUnboundedV2Data, FoodProductCardUnboundedV2View>.SnippetItemHolder {
        val v = view
        val vm = VideoAutoPlaySnippetVM()
        val hasAudio = v.hasAudio()
        // The view is passed as a lambda that returns v, while hasAudio is read only once, here,
        // when the holder is built.
        val pt = FixedRatioVideoHelper(vm, hasAudio, false, { v })
        // The view and the helper get the same VM instance that the holder and the listener use.
        v.videoVM = vm
        // The listener wraps that same VM and is set on the VM only while the view is attached to
        // the window.
        val holder = VideoPlaybackHolder(pt, this, v, vm, VideoPlayerListener(vm))
        // The callback can only be set once the holder exists, and the holder takes pt, so the two
        // are linked after both are created: the play order is the holder's adapter position.
        pt.positionProvider = { ViewSupplier(holder, 0).invoke() as Int }
        return holder
    }

    override fun getDefaultSectionCount(): Int = 2

    /**
     * Holder that plugs this card into autoplay as a VideoItem, forwarding playback calls to the
     * video helper and keeping the seek position across release and play.
     */
    inner class VideoPlaybackHolder(
        val videoHelper: FixedRatioVideoHelper,
        renderClass: FoodProductCardUnboundedV2ViewRenderer,
        val videoView: FoodProductCardUnboundedV2View,
        val viewModel: VideoAutoPlaySnippetVM,
        val playerListener: VideoPlayerListener
    ) : SnippetItemHolder(videoView), VideoItem, RvItemMarker {
        // Playback position kept across release() so the next play() resumes from it
        var savedPosition: Long? = null

        override fun getPlaybackInfo(): PlaybackInfo = videoHelper.videoVM.getCurrentPlaybackInfo()

        override fun isPlaying(): Boolean = videoHelper.isPlaying()

        override fun getVideoData(): BaseVideoData? = videoHelper.videoVM.data

        override fun getView(): View = videoHelper.getPlaybackView()

        override fun getPlayOrder(): Int = videoHelper.getPlaybackPosition()

        override fun canPlay(): Boolean = videoView.hasVideo()

        override fun canPlayInline(): Boolean = videoHelper.videoVM.canPlayInline()

        override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            videoHelper.attachContainer(container, playbackInfo)
        }

        override fun isAttached(): Boolean = videoHelper.isAttached()

        /**
         * This is left empty; the container reaches the helper only through attachContainer.
         */
        override fun setContainer(container: Container?) {}

        override fun onAttachToWindow() {
            viewModel.playerListener = playerListener
            videoHelper.onAttachToWindow()
        }

        /**
         * This calls the helper's release directly rather than this holder's release, so detaching
         * does not record savedPosition. The listener is dropped only after the player has been
         * released.
         */
        override fun onDetachFromWindow() {
            videoHelper.release()
            viewModel.playerListener = null
        }

        override fun isReady(): Boolean = videoHelper.isReady()

        override fun pause() {
            videoHelper.pause()
        }

        override fun play() {
            // For example, a release at 12000 stores 12000, and the next play seeks there and
            // clears the value. A later play with no release in between starts from wherever the
            // player already is.
            val saved = savedPosition
            if (saved != null) {
                videoView.getVideoPlayer().player?.seekTo(saved)
                savedPosition = null
            }
            videoHelper.play()
        }

        override fun release() {
            // The position is read before the helper is released. If there is no player this
            // stores null, and the next play skips the seek.
            savedPosition = videoView.getVideoPlayer().player?.currentPosition
            videoHelper.release()
        }
    }
}
