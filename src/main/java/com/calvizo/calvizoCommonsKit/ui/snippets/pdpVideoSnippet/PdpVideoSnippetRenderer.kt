/*
 * Builds one view holder per PdpVideoSnippetData row, wiring a fresh view model, player view,
 * snippet view and PlayerItem together.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class PdpVideoSnippetRenderer(
    val interaction: PdpVideoSnippetView.PdpVideoSnippetInteraction,
    columnSpan: Int = 1,
    ) :
    SnippetRenderer<PdpVideoSnippetData>(
        PdpVideoSnippetData::class.java,
        columnSpan
    ) {
    /**
     * Each holder gets its own VideoAutoPlaySnippetVM, shared by the PlayerItem and the
     * PdpVideoSnippetView. This keeps the view's video binding and the player's state on the same
     * model.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PdpVideoSnippetData> {
        val container = ZPlayerViewContainer(parent.context)
        val vm = VideoAutoPlaySnippetVM()
        val playerView = container.getPlayerView()!!
        val playerItem = PlayerItem(playerView = playerView, viewModel = vm)
        val view = PdpVideoSnippetView(parent.context,interaction = interaction, videoVM = vm, binding =  container)
        val holder = PdpVideoPlaybackAdapter(playerItem, view)
        // The position is read lazily through adapterPosition, so the player sees the holder's
        // current position after moves rather than its position at creation.
        playerItem.positionProvider = { holder.adapterPosition }
        return holder
    }
}
