/*
 * Image load callback that only logs a debug-level throwable when loading fails; the start and
 * success callbacks do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView

import android.graphics.Bitmap

import com.zomato.zimageloader.ZImageLoader.ImageLoadCallback

import timber.log.Timber

class GroupImageLoadListener : ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, additionalLogData: List<Throwable>?) {
        Timber.d(Throwable("Loading Failed for group image grid"))
    }

    override fun onResourceReady(resource: Bitmap) {
    }

    override fun onLoadStarted() {
    }
}
