package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderImageLoader

/**
 * Chooses between two loads. Once the thumbnail is marked loaded, the full url goes straight into
 * the view behind a placeholder. Otherwise the thumbnail is fetched at the data's size into an
 * ImageLoadTarget, which hands it to the callback.
 */
object MediaImageLoader {
    fun loadMediaImage(
        view: ImageView,
        data: MediaDetailsData?,
        placeholderId: Int,
        callback: MediaHeaderImageLoader,
        context: Context
    ) {
        if (data != null && data.thumbLoaded == true) {
            // This path uses the view's own context. The thumbnail path uses the context that was
            // passed in.
            Glide.with(view.context)
                .load(data.url)
                .dontAnimate()
                .placeholder(placeholderId)
                .into(view)
        } else
            Glide.with(context)
                .load(data?.thumbUrl)
                .dontAnimate()
                .override(data?.imageWidth ?: 0, data?.imageHeight ?: 0)
                .into(ImageLoadTarget(callback, view, context))

    }

}
