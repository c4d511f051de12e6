/*
 * Renders the stories snippet in a list. It reuses a cached view when one is available, gives each
 * holder its own video view model and helper, and sizes the background image from the card aspect
 * ratio. StoriesVideoPlayerHolder hands most playback calls to that helper and stores the player
 * position on release so the next play resumes from it. Payloads go through the base renderer
 * first.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.ui.PlaybackLifecycle
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class BStoriesSnippetType1Snippet(
    val interaction: BStoriesSnippetType1VH.Interaction,
    spanCount: Int = 1,
) : BaseSnippetRenderer<BStoriesSnippetType1Data, BStoriesSnippetType1VH>(
    BStoriesSnippetType1Data::class.java,
    spanCount = spanCount
) {

    /**
     * Prefers a view from ViewListCacheHelper; a cached view is handed this renderer's interaction
     * before reuse, otherwise a new view is built with it.
     */
    override fun createView(parent: ViewGroup): BStoriesSnippetType1VH {
        val cachedView = ViewListCacheHelper.obtainView(
            parent.context,
            BStoriesSnippetType1VH::class.java
        )
        if (cachedView != null) {
            cachedView.interaction = interaction
            return cachedView
        }
        return BStoriesSnippetType1VH(parent.context, interaction = interaction)
    }

    /**
     * Each holder gets a fresh VideoAutoPlaySnippetVM, stored on the view and given a
     * VideoAutoPlayListener, and the same VM backs the StoriesVideoHelper inside the returned
     * holder.
     */
    override fun createItemHolder(view: BStoriesSnippetType1VH) = with(view) {
        val videoVM = VideoAutoPlaySnippetVM()
        val videoHelper = StoriesVideoHelper(
            vm = videoVM,
            invokeTapAction = BStoriesSnippetType1Invoker(this, 1)
        )
        this.videoVM = videoVM
        videoVM.playerListener = VideoAutoPlayListener(videoVM)

        StoriesVideoPlayerHolder(
            videoHelper = videoHelper,
            viewHolder = this
        )
        }.apply {

            // The removal action detaches the player view from whatever parent currently holds it;
            // a view with no parent is left as is.
            videoHelper.apply {
                removePlayerViewAction = {
              (videoHelper.getView().parent as ViewGroup?)?.removeView(videoHelper.getView())
                }
            }
        }

    override fun bindPayload(
        view: BStoriesSnippetType1VH,
        data: BStoriesSnippetType1Data,
        payload: Any,
    ) {
        val holder = view
        // The base renderer handles every payload; only an UpdateSnippetPropertiesData payload
        // additionally changes the outer border.
        super.bindPayload(holder, data, payload)

        if (payload is UpdateSnippetPropertiesData) {
          holder.setOuterBorder(payload.border)
        }
    }

    override fun onContextBound(
        context: Context,
        data: BStoriesSnippetType1Data,
    ) = with(data) {
        // Sizing runs only when both the card aspect ratio and an image aspect ratio exist;
        // non-image or missing background media skips it.
        val zImageAspectRatio = cardAspectRatio
        val imageAspectRatio = (bgMedia?.mediaData as? ImageData)?.aspectRatio
        if (zImageAspectRatio != null && imageAspectRatio != null) {
            // Example: an item width of 300 px with a card aspect ratio of 0.75 gives width 400,
            // and an image aspect ratio of 1.5 then gives heightInPx 600; visibleCards falls back
            // to 1 when null.
            val width = (
                    ViewLayoutUtils.calculateItemWidthDefault(
                        context,
                        columnSpan,
                        visibleCards ?: 1f
                    ) / zImageAspectRatio.toFloat()
                    )
            val heightInPx = (imageAspectRatio.toFloat() * width).toInt()
            bgMedia?.mediaData?.imageDimensionInterface = SimpleImageDimension(width = heightInPx, height = width.toInt())
        }
        // Runs whether or not the background sizing above applied.
        ViewStyleUtils.setImageDimension(data.bottomImage, data)
    }

    inner class StoriesVideoPlayerHolder(
        val videoHelper: StoriesVideoHelper,
        val viewHolder: BStoriesSnippetType1VH
    ) : BaseSnippetRenderer<BStoriesSnippetType1Data, BStoriesSnippetType1VH>.SnippetItemHolder(viewHolder),
        VideoItem, PlaybackLifecycle {

        // Player position kept on release and restored on the next play
        private var savedPosition: Long? = null

        override fun getPlaybackInfo(): PlaybackInfo = videoHelper.videoVM.getCurrentPlaybackInfo()

        override fun isReady(): Boolean = videoHelper.isReady()

        override fun pause() = videoHelper.pause()

        /**
         * A saved position is sought once and then cleared, so later plays continue from wherever
         * the player is.
         */
        override fun play() {
            savedPosition?.let { position ->
                viewHolder.getBgVideoPlayer().player?.seekTo(position)
                savedPosition = null
            }
            videoHelper.play()
        }

        override fun release() {
            // With no player, null is stored and the next play does no seek.
            savedPosition = viewHolder.getBgVideoPlayer().player?.currentPosition
            videoHelper.release()
        }

        override fun getPlayOrder(): Int = videoHelper.getPlayOrder()

        /**
         * Only a background media type of exactly "video" lets this holder autoplay.
         */
        override fun canPlay(): Boolean = viewHolder.getBgMediaType() == "video"

        override fun isPlaying(): Boolean = videoHelper.isPlaying()

        override fun getVideoData(): BaseVideoData? = videoHelper.videoVM.data

        override fun getView(): View = videoHelper.getView()

        override fun canPlayInline(): Boolean = videoHelper.videoVM.canPlayInline()

        override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            videoHelper.attachContainer(containerRef, playbackInfo)
        }

        override fun isAttached(): Boolean = videoHelper.isAttached()

        /**
         * Reports whether the Lottie animation is running, and false while the stub is not
         * inflated.
         */
        override fun isPrepared(): Boolean =
            viewHolder.binding.lottieStub.getInflatedView<ZLottieAnimationView>()?.isAnimating == true

        override fun resetPlayback() {
            viewHolder.binding.lottieStub.getInflatedView<ZLottieAnimationView>()?.let {
                // A partly run animation resumes from its progress; one at zero starts from the
                // beginning.
                if (it.progress > 0.0f) it.resumeAnimation() else it.playAnimation()
            }
        }

        override fun onPause2() {
            viewHolder.binding.lottieStub.getInflatedView<ZLottieAnimationView>()?.pauseAnimation()
        }

        override fun setContainer(container: Container?) {
            videoHelper.setContainer(container)
        }

        override fun onAttachToWindow() = videoHelper.onAttachToWindow()

        /**
         * Detaching from the window releases the player, which also saves its position for the
         * next play.
         */
        override fun onDetachFromWindow() = release()

    }
}
