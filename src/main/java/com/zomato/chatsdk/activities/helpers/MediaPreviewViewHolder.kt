/*
 * Holds a media preview row's image and video views, each null when the inflated layout lacks it,
 * and forwards the row's window attach and detach events to the video player view when one is
 * present.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

class MediaPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ViewRenderer {

    val imagePreview: ImageView? = itemView.findViewById(R.id.image_preview)
    val videoPreview: ZomatoVideoPlayerView? = itemView.findViewById(R.id.video_preview)

    override fun onAttachToWindow() {
        videoPreview?.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        videoPreview?.onDetachFromWindow()
    }
}
