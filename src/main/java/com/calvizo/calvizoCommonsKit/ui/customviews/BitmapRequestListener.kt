/*
 * Glide listener for bitmap loads that passes success and failure on to an optional image-load
 * callback without taking over Glide's own handling.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.zimageloader.ZImageLoader

class BitmapRequestListener(
    val callback: ZImageLoader.ImageLoadCallback?,
    @Suppress("UNUSED_PARAMETER") view: BShapeableImageView
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onResourceReady(resource)
        // Returning false lets Glide still deliver the bitmap to the request's target; a null
        // callback only skips the notification.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // With a null exception, both the exception and its root causes reach the callback as
        // null.
        callback?.onLoadFailed(e, e?.rootCauses)
        return false
    }
}
