/*
 * Image-load callback for the parallax images of a type 8 story fragment. All listeners share the
 * same two IntRef counters, so each success or failure adds to one common tally. When loaded plus
 * failed reaches the number of parallax images, the last callback settles the fragment: it shows
 * content if at least one image loaded, and a retry state otherwise.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class ZStoryParallaxImageLoadListener(
    val failedCount: Ref.IntRef,
    val loadedCount: Ref.IntRef,
    val storyFragment: ZStoryFragmentType8,
) : ZImageLoader.ImageLoadCallback {
    override fun onResourceReady(resource: Bitmap) {
        loadedCount.element++
        if ((storyFragment.storyData?.parallaxImage?.size ?: 0) == loadedCount.element +
            failedCount.element
        ) {
            storyFragment.showContent()
        }
    }

    override fun onLoadStarted() {
    }

    override fun onLoadFailed(
        e: Exception?,
        sources: List<Throwable>?,
    ) {
        failedCount.element++
        val parallaxImageSize =
            storyFragment.storyData
                ?.parallaxImage
                ?.size ?: 0
        // If parallaxImage is null the size is 0, and after an increment the sum never matches, so
        // nothing is shown.
        if (parallaxImageSize == loadedCount.element + failedCount.element) {
            // Only a total failure, e.g. 0 loaded and 3 failed, switches to the error layout. The
            // retry button's listener falls into the else branch of
            // ZStoryType8ClickListener.onClick, which calls bindContent.
            if (loadedCount.element == 0) {
                // Could not load a single image, we cannot show the story
                storyFragment.imageContainer?.visibility = View.GONE
                storyFragment.progressBar?.visibility = View.GONE
                storyFragment.retryContainer?.visibility = View.VISIBLE
                storyFragment.bottomButton?.visibility = View.GONE
                storyFragment.topImage?.visibility = View.GONE
                storyFragment.errorText?.text = ResourceUtils.getString4(R.string.oops_something_went_wrong)
                storyFragment.retryButton?.setOnClickListener(
                    ZStoryType8ClickListener(
                        storyFragment,
                        ZStoryType8ClickListener.LISTENER_TYPE_RETRY,
                    ),
                )
            } else {
                storyFragment.showContent()
            }
        }
    }
}
