/*
 * Renders the aspiration product card as a list snippet with a background video. createView builds
 * the card sized by columnSpan, and createItemHolder pairs it with its own VideoAutoPlaySnippetVM,
 * a VideoPlaybackHelperImpl that fetches the card's background player on demand, and a
 * VideoPlayerListener. bindData sets the image dimensions before handing off to the base class.
 * The inner holder forwards most video-container calls to the helper and joins memory-pressure
 * monitoring between attach and detach. Its release stores the player position so the next play
 * resumes from there.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.PlaybackLifecycle
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.utils.ImageUtils
import java.lang.ref.WeakReference

class AspirationCardSnippetRenderer(val interactionListener: ProductCardInteractionListener?, columnSpan: Int = 1) :
    BaseProductCardSnippet<ImageTextSnippetDataTypeAspirationCard, ImageTextSnippetTypeAspirationCard>(
        ImageTextSnippetDataTypeAspirationCard::class.java,
        columnSpan
    ) {
    override fun createView(parent: ViewGroup): ImageTextSnippetTypeAspirationCard {
        return ImageTextSnippetTypeAspirationCard(parent.context, interactionHandler = interactionListener)
            .apply {
                // The width comes from the product card dimension and columnSpan, the same inputs
                // bindData passes for the image dimensions, so the card and its image are sized
                // alike.
                this.applyWidthRatio(R.dimen.qd_item_screen_image_text_type_product_card, columnSpan)
            }
    }

    override fun createItemHolder(view: ImageTextSnippetTypeAspirationCard): SnippetItemHolder {
        val cardView = view
        // Each holder gets a fresh view model, so playback state is never shared between cards.
        val viewModel = VideoAutoPlaySnippetVM()
        val holder = TypeAspirationVideoHolder(
            VideoPlaybackHelperImpl(
                viewModel,
            ) {
                // The helper reads the player view through this supplier, so it always gets the
                // card's current background player.
                cardView.getBgVideoPlayer()
            }, cardView
        )
        // The card and the helper hold this same view model, so state the helper changes is what
        // the card reads.
        cardView.videoVM = viewModel
        viewModel.playerListener = VideoPlayerListener(viewModel)
        // Before the player view is handed to another container, the holder pauses.
        holder.playbackHelper.removePlayerViewAction = holder::pause
        return holder
    }

    override fun bindData(context: Context, item: ImageTextSnippetDataTypeAspirationCard) {
        item.apply {
            // The dimensions are set on every bind and before super.bindData, so the base
            // rendering already sees them. If the media container or its image data is null, the
            // step is skipped.
            mediaContainer?.imageData?.imageDimensionInterface = ImageUtils.getDimensionInterface(
                    context,
                    columnSpan,
                    R.dimen.qd_item_screen_image_text_type_product_card,
                    1.0f
                )
        }
        super.bindData(context, item)
    }

    /**
     * Adapts one card to the video list contract. Most calls go to playbackHelper, while
     * isPrepared, resetPlayback and onPause2 act on the card's media view directly.
     */
    inner class TypeAspirationVideoHolder(val playbackHelper: VideoPlaybackHelperImpl,
                                          val card: ImageTextSnippetTypeAspirationCard):
        SnippetItemHolder(card),
        VideoItem, PlaybackLifecycle, MemoryPressureListener {
        /**
         * mediaController is the same object as playbackHelper under a second name; the attach,
         * detach, play, release and memory paths use it.
         */
        val mediaController: VideoPlaybackHelperImpl = playbackHelper
        override fun getPlaybackInfo(): PlaybackInfo = playbackHelper.videoVM.getCurrentPlaybackInfo()

        // The card's media view counts as prepared while its media plays.
        override fun isPrepared(): Boolean {
            return card.binding.mediaView.isVideoPlaying()
        }

        // Resumes the media view's animation or video where it stopped.
        override fun resetPlayback() {
            return card.binding.mediaView.togglePlayback()
        }

        override fun isPlaying(): Boolean = playbackHelper.isPlaying()

        override fun getVideoData(): BaseVideoData? = playbackHelper.videoVM.data

        override fun getView(): View = playbackHelper.getView()

        override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            playbackHelper.attachContainer(container, playbackInfo)
        }

        override fun isAttached(): Boolean = playbackHelper.isAttached()

        override fun isReady(): Boolean = playbackHelper.isReady()

        // The holder's place in the list orders it among the container's players.
        override fun getPlayOrder(): Int = bindingAdapterPosition

        override fun onAttachToWindow() {
            // The holder joins the memory pressure registry on every attach; detach releases the
            // player and removes the listener.
            MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
            mediaController.onAttachToWindow()
        }

        override fun onDetachFromWindow() {
            // Detach calls the helper's release directly rather than the holder's release, so
            // savedSeekPosition is not updated here.
            MonitoringRegistry.memoryProvider.getPressureMonitoring().removeListener(this)
            mediaController.release()
        }

        /**
         * Any state that is not playing counts as paused, including a holder that has never
         * played.
         */
        fun isPaused(): Boolean = !playbackHelper.isPlaying()

        override fun pause() {
            playbackHelper.pause()
        }

        override fun play() {
            // A saved position is applied once and then cleared. Example: release at 12000 ms
            // stores 12000, and the next play seeks to 12000 and sets the field to null. If the
            // player is null, the seek is skipped but the value is still cleared.
            val savedPosition = savedSeekPosition
            if (savedPosition != null) {
                card.getBgVideoPlayer().player?.seekTo(savedPosition)
                savedSeekPosition = null
            }
            mediaController.play()
        }
        /**
         * Null means there is nothing to restore. It is set by release and used up by play.
         */
        var savedSeekPosition: Long? = null
        override fun release() {
            // If there is no player, this stores null and drops any earlier saved position.
            savedSeekPosition = card.getBgVideoPlayer().player?.currentPosition
            mediaController.release()
        }
        fun getPlaybackPosition(): Int = playbackHelper.getPlaybackPosition()

        fun isVideoMediaType(): Boolean = card.getBgMediaType() == "video"

        fun hasVideoEnded(): Boolean {
            return playbackHelper.videoVM.canPlayInline()
        }

        override fun onPause2() {
            card.binding.mediaView.pauseMedia()
        }


        /**
         * The container is ignored here; the helper only gets containers through attachContainer.
         */
        override fun setContainer(container: Container?) {}
        /**
         * Every pressure level releases the player; the level value is not checked.
         */
        override fun onMemoryPressureDetected(level: Int) {
            mediaController.release()
        }
    }
}
