/*
 * Builds the view holder for one all-controls video row in a RecyclerView. It creates the snippet
 * view and sizes it for the number of items per screen. It gives the row its own playback view
 * model, which reaches the renderer's shared view model only through a weak reference. It then
 * wraps the player view and that model in a PlayerItem, which the holder forwards playback calls
 * to.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.ViewGroup

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1

import java.lang.ref.WeakReference

class AllControlsViewRenderer(
    val viewModel: VideoAllControlsViewModel,
    val itemsPerScreen: Int = 1
) : DataBindingRenderer(VideoAllControlsType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val videoView = ZVideoAllControlsView1(context)
        videoView.applyWidthRatio(R.dimen.items_per_screen_video_type_1, itemsPerScreen)
        val playView = videoView.findViewById<PlayerView>(R.id.playerView)
        val videoVM = VideoPlaybackViewModel(WeakReference(viewModel))
        videoView.setupVideoVMInteraction(videoVM)
        // The !! throws if the new view has no child with the playerView id.
        val playbackDelegate = PlayerItem(playView!!, videoVM)
        return VideoAllControlsViewHolder(playbackDelegate, videoView, videoVM)
    }
}
