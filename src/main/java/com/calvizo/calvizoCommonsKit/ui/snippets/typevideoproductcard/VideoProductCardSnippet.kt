/*
 * Builds a product card that plays video inline in a list. createView makes the card view, and
 * createItemHolder gives it a new VideoProductCardViewModel, wires that view model to the card's
 * control views and player view through a PlayerItem, and returns a holder that presents the card
 * to the video container. Each VideoItem call on the holder is forwarded to that PlayerItem or to
 * its view model.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class VideoProductCardSnippet(
    val interaction: ProductCardInteractionListener?,
    spanSize: Int = 1
) : BaseProductCardSnippet<VideoProductCardData, VideoProductCardVH>(
    VideoProductCardData::class.java,
    spanSize
) {
    /**
     * Each card view receives the snippet's interaction listener, which may be null.
     */
    override fun createView(parent: ViewGroup): VideoProductCardVH {
        return VideoProductCardVH(ctx = parent.context, interaction = interaction)
    }
    /**
     * Each call creates a new view model, so every holder owns its own playback state and no two
     * cards share one.
     */
    override fun createItemHolder(view: VideoProductCardVH): SnippetItemHolder {
        val videoProductCardViewModel = VideoProductCardViewModel()

        // The fade group and the rewind and forward icons are looked up inside
        // zVideoAllControlsView1, so its layout must contain these ids.
        val controlsViewGroup = view.zVideoAllControlsView1.findViewById<View>(R.id.controlsViewGroup)
        val rewindIcon = view.zVideoAllControlsView1.findViewById<View>(R.id.rewindIcon)
        val forwardIcon = view.zVideoAllControlsView1.findViewById<View>(R.id.forwardIcon)

        videoProductCardViewModel.controlsFader = VideoControlsViews(
            fadeView = controlsViewGroup,
            rewindView = rewindIcon,
            forwardView = forwardIcon
        )

        // The card view is given the view model before the holder exists, so the card and the
        // PlayerItem work on the same instance.
        view.videoViewModel = videoProductCardViewModel


        // This cast throws if layoutVideoBase is missing or is not a ZPlayerViewContainer.
        val layoutVideo  = view.zVideoAllControlsView1.findViewById<View>(R.id.layoutVideoBase) as ZPlayerViewContainer
        val playerView: PlayerView = layoutVideo.playerView
        // Pairing the player view with the same view model lets the holder read data and playback
        // info from the view model while the PlayerItem controls the view.
        val playerItem = PlayerItem(
            playerView = playerView,
            viewModel = videoProductCardViewModel
        )

        return VideoProductCardItemHolder(playerItem= playerItem, snippet = this, viewHolder = view).apply {
            // The player item reads the card's position from its holder
            playerItem.positionProvider = { bindingAdapterPosition }
        }




    }

    /**
     * Adapts the card's holder to the VideoItem contract and keeps no playback logic of its own.
     */
    inner class VideoProductCardItemHolder(
        playerItem: PlayerItem,
        val snippet: VideoProductCardSnippet,
        viewHolder: VideoProductCardVH,
    ) : SnippetItemHolder(viewHolder), VideoItem {
        /**
         * Both fields refer to the same PlayerItem: attach and detach go through videoHelper, and
         * every other call goes through playbackHelper.
         */
        private val videoHelper: PlayerItem = playerItem
        private val playbackHelper: PlayerItem = playerItem

        /**
         * Playback info is read from the view model, not from the PlayerItem itself.
         */
        override fun getPlaybackInfo(): PlaybackInfo {
            return playbackHelper.viewModel.getCurrentPlaybackInfo()
        }

        override fun isPlaying(): Boolean = playbackHelper.isPlaying()

        override fun getVideoData(): BaseVideoData? {
            return playbackHelper.viewModel.data
        }

        override fun getView(): View {
            return playbackHelper.playerView
        }

        override fun onAttachToWindow() {
            videoHelper.onAttachToWindow()
        }

        override fun setContainer(container: Container?) {
            playbackHelper.setContainer(container)
        }

        override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            playbackHelper.attachContainer(container, playbackInfo)
        }

        override fun onDetachFromWindow() {
            videoHelper.onDetachFromWindow()
        }

        override fun isAttached(): Boolean = playbackHelper.isAttached()

        override fun isReady(): Boolean {
            return playbackHelper.isReady()
        }

        override fun pause() {
            playbackHelper.pause()
        }

        override fun play() {
            playbackHelper.play()
        }

        override fun release() {
            playbackHelper.release()
        }

        override fun canPlayInline(): Boolean {
            // Whether the container may start this item depends on the view model.
            return playbackHelper.viewModel.canPlayInline()
        }

        /**
         * The PlayerItem decides the play order, and the apply block in createItemHolder gives it
         * this holder's position.
         */
        override fun getPlayOrder(): Int {
            return playbackHelper.getPlayOrder()
        }
    }
}
