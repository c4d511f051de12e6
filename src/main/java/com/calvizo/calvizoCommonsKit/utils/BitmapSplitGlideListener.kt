/*
 * Splits each bitmap Glide loads into left and right halves and hands them to the dispatcher as a
 * Pair; load failures are only logged. Both callbacks return false, so Glide still delivers the
 * result or error to its target as usual. Halves use integer division: an image 101 pixels wide
 * gives two halves 50 pixels wide, starting at x 0 and x 50, and the last column is dropped.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.graphics.Bitmap
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class BitmapSplitGlideListener(private val callback: ActionLambdaDispatcher) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val width = resource.width
        val height = resource.height

        val bitmap1 = Bitmap.createBitmap(resource, 0, 0, width / 2, height)
        val bitmap2 = Bitmap.createBitmap(resource, width / 2, 0, width / 2, height)
        val bitmapPair = Pair(bitmap1, bitmap2)
        callback.invoke(bitmapPair)

        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        Timber.d(e)
        return false
    }
}
