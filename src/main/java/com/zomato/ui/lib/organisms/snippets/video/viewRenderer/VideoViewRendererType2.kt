/*
 * Creates the view holder for a video-and-text snippet. It builds the snippet view with the
 * listener taken from the weak reference and sizes it by columnSpan. It connects one
 * VideoTextViewModel to both the snippet and its selective-controls child. The player view inside
 * that child, together with the model, forms the PlayerItem that the holder wraps for every
 * playback call.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.ViewGroup

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2

import java.lang.ref.WeakReference

class VideoViewRendererType2(
    val viewModelReference: WeakReference<ZVideoTextSnippetType2.VideoTextSnippetListener?>? = null) :
    SnippetRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoTextSnippetDataType2> {
        val context = parent.context
        // The listener is read once, here; if the reference is null or already cleared, the view
        // gets null.
        val videoView = ZVideoTextSnippetType2(context, listener = viewModelReference?.get())
        // Assigning to a non-null type makes Kotlin throw NullPointerException if the child id is
        // missing.
        val selectiveControlsView: ZVideoSelectiveControlsType2 = videoView.findViewById(R.id.videoSelectiveControlsType2)
        videoView.applyWidthRatio(R.dimen.items_per_screen_video_type_2, columnSpan)
        val videoVM = VideoTextViewModel(reference = viewModelReference)
        selectiveControlsView.setupVideoVMInteraction(videoVM)
        videoView.setupVideoVMInteraction(videoVM)
        val playView: PlayerView = selectiveControlsView.findViewById(R.id.playerView)
        val playbackDelegate = PlayerItem(playView, videoVM)
        val viewHolder = VideoTextViewHolder(playbackDelegate, videoView)
        // Set only after the holder exists, because the provider is built from it.
        playbackDelegate.positionProvider = TicketActionCallback(viewHolder, 11) as () -> Int
        return viewHolder
    }
}
