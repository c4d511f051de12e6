/*
 * Turns image-loader callbacks into action lists for the snippet's interaction: onStart when
 * loading begins, and onSuccess or onFailed merged with onComplete when it ends. If the snippet
 * has no interaction set, each callback does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import android.graphics.Bitmap
import com.calvizo.calvizoCommonsKit.utils.extensions.combineLists
import com.zomato.ui.atomiclib.data.image.ImageLoadingStateActions
import com.zomato.zimageloader.ZImageLoader

class BrandHeaderImageListener(
    private val snippet: BrandHeaderSnippet,
    private val imageActions: ImageLoadingStateActions
) : ZImageLoader.ImageLoadCallback {
    /**
     * onComplete is merged in on both the failure and the success path, so its actions are
     * reported whatever the outcome.
     */
    override fun onLoadFailed(e: Exception?, list: List<Throwable>?) {
        snippet.interaction?.onImageLoadingStatusChange(
            actions = imageActions.onFailed.combineLists(imageActions.onComplete)
        )
    }

    override fun onResourceReady(bitmap: Bitmap) {
        snippet.interaction?.onImageLoadingStatusChange(
            actions = imageActions.onSuccess.combineLists(imageActions.onComplete)
        )
    }

    override fun onLoadStarted() {
        snippet.interaction?.onImageLoadingStatusChange(
            actions = imageActions.onStart
        )
    }
}
