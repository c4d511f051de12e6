package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * Card snippet that binds VideoProductCardData into a VideoProductCardVH with its own video player
 * wiring; interaction is passed into every view it creates.
 */
class VideoProductCardSnippet(
    val interaction: ProductCardInteractionListener?,
    spanSize: Int = 1
) : BaseProductCardSnippet<VideoProductCardVH, VideoProductCardViewModel, VideoProductCardItemHolder>(
    VideoProductCardData::class.java,
    spanSize
) {
    override fun createView(parent: ViewGroup): VideoProductCardVH {
        return VideoProductCardVH(ctx = parent.context, interaction = interaction)
    }
    /**
     * Each holder gets a fresh VideoProductCardViewModel, so player state is never shared between
     * cards.
     */
    override fun createViewHolder(view: VideoProductCardVH): VideoProductCardItemHolder {
        val videoProductCardViewModel = VideoProductCardViewModel()

        // The controls are looked up inside zVideoAllControlsView1, so that view must already be
        // inflated when the holder is built.
        val controlsViewGroup = view.zVideoAllControlsView1.findViewById<View>(R.id.controlsViewGroup)
        val rewindIcon = view.zVideoAllControlsView1.findViewById<View>(R.id.rewindIcon)
        val forwardIcon = view.zVideoAllControlsView1.findViewById<View>(R.id.forwardIcon)

        videoProductCardViewModel.controlsFader = VideoControlsViews(
            controlsViewGroup = controlsViewGroup,
            rewindButton = rewindIcon,
            forwardButton = forwardIcon
        )

        // The view model must be attached to the view before the player item is built around it.
        view.videoViewModel = videoProductCardViewModel


        // The cast throws if layoutVideoBase is not a ZPlayerViewContainer.
        val layoutVideo  = view.zVideoAllControlsView1.findViewById<View>(R.id.layoutVideoBase) as ZPlayerViewContainer
        val playerView: PlayerView = layoutVideo.getPlayerView()
        val playerItem = PlayerItem(
            playerView = playerView,
            viewModel = videoProductCardViewModel
        )

        // The provider is a lambda, so it reads bindingAdapterPosition each time it runs rather
        // than the position at creation.
        return VideoProductCardItemHolder(playerItem= playerItem, snippet = this, viewHolder = view).apply {
            // The player item reads the card's position from its holder
            playerItem.positionProvider = { bindingAdapterPosition }
        }




    }
}
