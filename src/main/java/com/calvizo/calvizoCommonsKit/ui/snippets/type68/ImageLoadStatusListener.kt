/*
 * Passes image-loader callbacks for a type-68 snippet to the snippet's listener as action lists
 * from ImageLoadingStateActions. Loading start sends onStart, and the end of a load sends onFailed
 * or onSuccess, each combined with onComplete.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68

import android.graphics.Bitmap
import com.calvizo.calvizoCommonsKit.utils.extensions.combineLists
import com.zomato.ui.atomiclib.data.image.ImageLoadingStateActions
import com.zomato.zimageloader.ZImageLoader

/**
 * If the snippet's listener is null, every callback does nothing.
 */
class ImageLoadStatusListener(
    private val snippet: BVImageTextSnippetType68,
    private val stateActions : ImageLoadingStateActions
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, paths: List<Throwable>?) {
        snippet.listener?.bImageTextSnippetType68ImageLoadingStatusChange(stateActions.onFailed.combineLists(stateActions.onComplete))
    }

    override fun onResourceReady(bitmap: Bitmap) {
        snippet.listener?.bImageTextSnippetType68ImageLoadingStatusChange(stateActions.onSuccess.combineLists(stateActions.onComplete))
    }

    override fun onLoadStarted() {
        snippet.listener?.bImageTextSnippetType68ImageLoadingStatusChange(stateActions.onStart)
    }
}
