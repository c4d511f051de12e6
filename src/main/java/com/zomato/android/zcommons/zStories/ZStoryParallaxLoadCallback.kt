/*
 * Counts finished parallax image loads for a ZStoryFragmentType6 and acts once every image has
 * either loaded or failed. The two counters are shared Ref.IntRef objects, so each image's
 * callback adds to the same totals. When all are done, the story is marked ready if at least one
 * image loaded; if none loaded, the retry screen is shown instead.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class ZStoryParallaxLoadCallback(
    private val failedCount: Ref.IntRef,
    private val loadedCount: Ref.IntRef,
    private val fragment: ZStoryFragmentType6
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, model: List<Throwable>?) {
        // The failure is counted before the completion check so it is included. For example, with
        // 3 images, 1 loaded plus 2 failed reaches 3 and calls onStoryReady.
        failedCount.element++
        fragment.storyData?.parallaxImage?.let { list ->
            if (loadedCount.element + failedCount.element == list.size) {
                // Show the retry state only when none of the parallax images could be loaded
                if (loadedCount.element == 0) {
                    fragment.imageContainer?.visibility = View.GONE
                    fragment.progressBar?.visibility = View.GONE
                    fragment.retryContainer?.visibility = View.VISIBLE
                    fragment.bottomButton?.visibility = View.GONE
                    fragment.topImage?.visibility = View.GONE
                    fragment.errorText?.text = ResourceUtils.getString(R.string.oops_something_went_wrong)
                    // Action type 3 falls to the else branch of ZStoryType6ClickListener, which
                    // calls renderContent again.
                    fragment.retryButton?.setOnClickListener(ZStoryType6ClickListener(fragment, 3))
                } else
                    fragment.onStoryReady()
            }
        }
    }

    override fun onLoadStarted() {}

    override fun onResourceReady(b: Bitmap) {
        // If parallaxImage is null, the counter still grows but nothing is triggered.
        loadedCount.element++
        fragment.storyData?.parallaxImage?.let { images ->
            if (loadedCount.element + failedCount.element == images.size)
                fragment.onStoryReady()
        }
    }
}
