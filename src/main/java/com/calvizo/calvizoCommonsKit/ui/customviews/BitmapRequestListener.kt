package com.calvizo.calvizoCommonsKit.ui.customviews

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.zomato.zimageloader.ZImageLoader

class BitmapRequestListener(
    val callback: ZImageLoader.ImageLoadCallback?,
    @Suppress("UNUSED_PARAMETER") view: BShapeableImageView
) : com.bumptech.glide.request.d_2<Bitmap> {

    /**
     * Returning false lets Glide still deliver the bitmap to the target; the callback only
     * observes.
     */
    override fun b(
        resource: Bitmap,
        model: Any,
        target: com.bumptech.glide.request.target.g_2<Bitmap>?,
        dataSource: DataSource
    ): Boolean {
        callback?.onImageLoaded(resource)
        return false
    }

    override fun d(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.g_2<Bitmap>
    ) {
        // e may be null, in which case the root causes are null too.
        callback?.onImageLoadFailed(e, e?.rootCauses)
    }
}
