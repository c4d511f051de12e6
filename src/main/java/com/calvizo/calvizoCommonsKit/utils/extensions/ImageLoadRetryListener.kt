/*
 * Retries a failed image load: on each failure it logs the error and, while attempts remain, posts
 * an ImageScaleRunnable built from the same view, scale type and data. Start and success callbacks
 * do nothing.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import timber.log.Timber

/**
 * On a failed load, posts another attempt on the main thread while [attempt] is below [maxAttempts].
 */
class ImageLoadRetryListener(
    private val attempt: Int,
    private val maxAttempts: Int,
    private val scaleType: ImageView.ScaleType?,
    private val imageView: ZRoundedImageView?,
    private val imageData: ImageData?
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, model: List<Throwable>?) {
        Timber.d(e)
        // The comparison is strict, so with maxAttempts 3 a listener holding attempt 2 posts a
        // retry and one holding attempt 3 does not.
        if (attempt < maxAttempts) {
            // Posting to the main looper runs the retry on the UI thread, whatever thread
            // delivered the failure.
            Handler(Looper.getMainLooper()).post(ImageScaleRunnable(maxAttempts, attempt, scaleType, imageView, imageData))
        }
    }

    override fun onLoadStarted() {

    }

    override fun onResourceReady(bitmap: Bitmap) {

    }
}
