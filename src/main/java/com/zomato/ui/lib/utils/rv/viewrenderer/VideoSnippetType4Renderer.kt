/*
 * Creates ZVideoSnippetType4 views, each with its own Video4ViewModelAdapter, and links the view's
 * player to a PlayerItem whose position comes from the holder. Before each full bind it sets image
 * dimensions from spanCount and the data's aspect ratio. It forwards Lifecycle.State payloads to
 * the view's onEvent.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4.VideoSnippetType4Interaction
import com.zomato.ui.lib.utils.ImageUtils

class VideoSnippetType4Renderer(
        private val interaction: VideoSnippetType4Interaction,
        val spanCount: Int = 1
) : SnippetRenderer<VideoSnippetDataType4>(
        VideoSnippetDataType4::class.java,
        spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoSnippetDataType4> {
        // A fresh adapter is made for each holder, and the same instance goes to both the view and
        // the PlayerItem below.
        val video4ViewModel = Video4ViewModelAdapter()
        val type4 = ZVideoSnippetType4(
            parent.context,
            null,
            0,
            interaction = interaction,
            viewModel = video4ViewModel,
            spanCount = spanCount)

        // Unlike the image renderers, the third argument here is the view's viewWidth rather than
        // columnSpan.
        ViewLayoutUtils.applyWidthRatio(
            type4,
            R.dimen.items_per_screen_video_type_4,
            type4.viewWidth
        )
        val item = PlayerItem(type4.playerView, video4ViewModel)
        type4.toroImplementation = item
        val video4ViewHolder = VideoSnippetType4ViewHolder(type4)
        // positionProvider is a lambda that invokes the callback and casts its result to Int. A
        // non-Int result throws ClassCastException when the provider is called.
        item.positionProvider = TicketActionCallback(
            video4ViewHolder,
            18
        ).let { callback -> { callback() as Int } }
        return video4ViewHolder
    }

    override fun bind(
            item: VideoSnippetDataType4,
            holder: DataViewHolder<VideoSnippetDataType4>?
    ) {
        // Writes into the data object before super.bind so the view sees the dimensions. A null
        // holder or context leaves the field null, and a missing aspectRatio falls back to 9/16,
        // which is 0.5625.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ImageUtils.getImageDimension(
                    it,
                    spanCount,
                    R.dimen.items_per_screen_video_type_4,
                    item.imageData?.aspectRatio ?: (9f/16f)
            )
        }
        super.bind(item, holder)
    }

    override fun bindPayloads(
        item: VideoSnippetDataType4,
        holder: DataViewHolder<VideoSnippetDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Only Lifecycle.State payloads reach the view, after the base handling. Other payloads, a
        // null holder or a view of another type are skipped.
        payloads.forEach {
            if (it is Lifecycle.State) {
                (holder?.itemView as? ZVideoSnippetType4)?.onEvent(it)
            }
        }
    }

}
