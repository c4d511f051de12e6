/*
 * Renders a LocalMediaItemData as either an image preview or a video preview inside a
 * RecyclerView, inflating the pager preview layout for each holder. bind shows exactly one of the
 * two views. Images are loaded from the item's uri, and any other media type is passed to the
 * video view as a new video data object with that uri.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.zimageloader.ZImageLoader

/**
 * ViewRenderer for displaying image/video preview.
 */
class ImagePreviewItemVR : BaseRenderer<LocalMediaItemData, MediaPreviewViewHolder>(LocalMediaItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MediaPreviewViewHolder =
        MediaPreviewViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pager_image_preview_fragment,parent,false)
        )

    override fun bind(data: LocalMediaItemData, holder: MediaPreviewViewHolder?) {
        val localMediaItemData = data
        val mediaPreviewViewHolder = holder
        super.bind(data, holder)

        mediaPreviewViewHolder?.apply {
            if (localMediaItemData.mediaType == LocalMediaType.IMAGE) {
                // If the holder has no image view, return@apply leaves the block early, so neither
                // view's visibility changes.
                ZImageLoader.loadImage(imagePreview ?: return@apply, localMediaItemData.uri, 5, null)
                imagePreview?.visibility = View.VISIBLE
                videoPreview?.visibility = View.GONE
            } else {
                // Every media type other than IMAGE takes this path, not just video.
                videoPreview?.setData(
                    ZBaseVideoData().apply {
                        url = localMediaItemData.uri
                    }
                )
                imagePreview?.visibility = View.GONE
                videoPreview?.visibility = View.VISIBLE
            }
        }
    }

}
