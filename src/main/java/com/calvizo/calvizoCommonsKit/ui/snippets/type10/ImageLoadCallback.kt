/*
 * Turns image loader events into calls on the snippet's ImageLoadingStatusListener, each with the
 * actions for that stage. It is built only when loading state actions exist, and every event is
 * dropped when the snippet has no listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type10

import android.graphics.Bitmap
import com.calvizo.calvizoCommonsKit.utils.extensions.combineLists
import com.zomato.ui.atomiclib.data.image.ImageLoadingStateActions
import com.zomato.zimageloader.ZImageLoader

class ImageLoadCallback(
    private val snippet: BVImageTextSnippetType10,
    private val loadingStateActions: ImageLoadingStateActions
) : ZImageLoader.ImageLoadCallback {
    /**
     * On success, onSuccess and onComplete are passed together through combineLists.
     */
    override fun onResourceReady(resource: Bitmap) {
        snippet.listener?.bImageTextSnippetType10ImageLoadingStatusChange(
            combineLists(
                loadingStateActions.onSuccess,
                loadingStateActions.onComplete
            )
        )
    }

    override fun onLoadStarted() {
        snippet.listener?.bImageTextSnippetType10ImageLoadingStatusChange(loadingStateActions.onStart)
    }

    /**
     * On failure, onFailed and onComplete are passed together, and the exception and causes are
     * ignored.
     */
    override fun onLoadFailed(exception: Exception?, causes: List<Throwable>?) {
        snippet.listener?.bImageTextSnippetType10ImageLoadingStatusChange(
            combineLists(
                loadingStateActions.onFailed,
                loadingStateActions.onComplete
            )
        )
    }
}
