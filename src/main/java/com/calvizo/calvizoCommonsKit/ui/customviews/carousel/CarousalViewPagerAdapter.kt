/*
 * Adapter for carousel pages: each position binds one Media from mediaList into a
 * CarouselVideoViewHolder inflated from LinearImageVideoBinding. Every holder gets the same
 * actionListener. Playback follows attachment, so a page's video plays when its view is attached
 * and pauses when it is detached.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.LinearImageVideoBinding
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.media.Media

class CarousalViewPagerAdapter(
    private val actionListener: CarouselInteractionListener? = null,
    var mediaList: List<Media>? = null
) : RecyclerView.Adapter<CarouselVideoViewHolder>() {

    /**
     * The adapter calls none of these itself; it only hands the listener to each holder it
     * creates.
     */
    interface CarouselInteractionListener {
        fun onPlaybackChanged(isPlaying: Boolean)

        fun getTrackingData(): TrackingSource?
        fun onPageReset()

        /** A page is pressed (true) or released (false). */
        fun onPressStateChanged(isPressed: Boolean)

        /** A page is tapped; called on the touch's ACTION_UP, after click tracking. */
        fun onClick()
    }

    /**
     * A null list counts as empty; assigning mediaList does not itself notify the adapter.
     */
    override fun getItemCount(): Int = mediaList?.size ?: 0

    override fun onBindViewHolder(holder: CarouselVideoViewHolder, position: Int) {
        // When getOrNull yields null the holder is not rebound and keeps its earlier content.
        val mediaItem = CommonUtils.getOrNull(position, mediaList) ?: return
        holder.bindData(mediaItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselVideoViewHolder {
        return CarouselVideoViewHolder(
            binding = LinearImageVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = actionListener
        )
    }

    override fun onViewAttachedToWindow(holder: CarouselVideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders without a videoViewModel are skipped.
        val viewModel = holder.videoViewModel ?: return
        viewModel.playVideo()
    }

    override fun onViewDetachedFromWindow(holder: CarouselVideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val viewModel = holder.videoViewModel ?: return
        viewModel.pausePlayback()
    }


}
