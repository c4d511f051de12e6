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
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.utils.ImageUtils
import java.lang.ref.WeakReference

class AspirationCardSnippetRenderer(val interactionListener: ProductCardInteractionListener?, columnSpan: Int = 1) :
    BaseProductCardSnippet(ImageTextSnippetDataTypeAspirationCard::class.java, columnSpan) {
    override fun createView(parent: ViewGroup): View {
        return ImageTextSnippetTypeAspirationCard(parent.context, interactionHandler = interactionListener)
            .apply {
                // The width follows the product card dimension split across columnSpan, so a span
                // of 2 gives each card half the row.
                this.applyWidthRatio(R.dimen.qd_item_screen_image_text_type_product_card, columnSpan)
            }
    }

    override fun createViewHolder(view: View): SnippetItemHolder {
        val cardView = view as ImageTextSnippetTypeAspirationCard
        // Each holder gets its own view model, shared by the card, the playback helper and the
        // player listener.
        val viewModel = VideoAutoPlaySnippetVM()
        val holder = TypeAspirationVideoHolder(
            VideoPlaybackHelperImpl(
                viewModel,
            ) {
                cardView.videoPlaybackUpdated()
            }, cardView
        )
        cardView.videoVM = viewModel
        viewModel.playerListener = VideoPlayerListener(viewModel)
        // This replaces the callback passed to the constructor, so the helper's callback ends up
        // pausing the holder.
        holder.playbackHelper.callback = holder::pause
        return holder
    }

    override fun bindData(context: Context, data: UniversalRvData) {
        (data as ImageTextSnippetDataTypeAspirationCard).apply {
            // Image dimensions are set before super.bindData so the base binding loads the image
            // at the span-based size with a 1.0 ratio.
            mediaContainer?.imageData?.imageDimensionInterface = ImageUtils.getDimensionInterface(
                    context,
                    columnSpan,
                    R.dimen.qd_item_screen_image_text_type_product_card,
                    1.0f
                )
        }
        super.bindData(context, data)
    }

    inner class TypeAspirationVideoHolder(val playbackHelper: VideoPlaybackHelperImpl,
                                          val card: ImageTextSnippetTypeAspirationCard):
        SnippetItemHolder(card),
        VideoItem, PlaybackLifecycle, MemoryPressureListener {
        val mediaController: VideoPlaybackHelperImpl = playbackHelper
        override val playbackInfo: PlaybackInfo
            get() = playbackHelper.viewModel.getCurrentPlaybackInfo()

        override fun isPrepared(): Boolean {
            return card.binding.mediaView.isPrepared
        }

        override fun resetPlayback() {
            return card.binding.mediaView.resetPlayback()
        }

        override fun isPlaying(): Boolean = playbackHelper.isPlaying()

        override fun getVideoData(): BaseVideoData? = playbackHelper.viewModel.data

        override fun getPlayerView(): View = playbackHelper.playerView

        override fun setContainer(container: WeakReference<Container>, `object`: PlaybackInfo?) {
            playbackHelper.setContainer(container, `object`)
        }

        override fun onAttachToWindow() {
            // The holder joins the memory pressure registry on every attach; detach releases the
            // player but does not remove the listener.
            MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
            mediaController.onAttachToWindow()
        }

        override fun onDetachFromWindow() {
            mediaController.release()
        }

        override fun isPaused(): Boolean = playbackHelper.isPaused()

        override fun pause() {
            playbackHelper.pause()
        }

        override fun play() {
            // A position kept by release() is used once and then cleared, so a later play()
            // without another release starts wherever the player is.
            val savedPosition = savedSeekPosition
            if (savedPosition != null) {
                card.bgVideoPlayer.player?.seekTo(savedPosition)
                savedSeekPosition = null
            }
            mediaController.play()
        }
        var savedSeekPosition: Long? = null
        override fun release() {
            // The position is read before release() while the player still exists; a null player
            // stores null and the next play() skips the seek.
            savedSeekPosition = card.bgVideoPlayer.player?.currentPosition
            mediaController.release()
        }
        override fun getPlaybackPosition(): Int = playbackHelper.getPlaybackPosition()

        override fun isVideoMediaType(): Boolean = card.bgMediaType == "video"

        override fun hasVideoEnded(): Boolean {
            // This returns the view model's canPlayInline flag as the ended state.
            return playbackHelper.viewModel.canPlayInline
        }

        override fun onPause2() {
            card.binding.mediaView.onPause2()
        }


        override fun onContainerChanged(container: Container?) {}
        /**
         * Any pressure level releases the player, without saving the seek position that release()
         * keeps.
         */
        override fun onMemoryPressureDetected(level: Int) {
            mediaController.release()
        }
    }
}
