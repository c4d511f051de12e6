/*
 * Starts a type-4 story's progress timer once its image bitmap is ready; load start and load
 * failure do nothing.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import com.zomato.zimageloader.ZImageLoader

class ZStoryType4ImageListener(val fragment: ZStoryFragmentType4) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStarted() {

    }

    override fun onLoadFailed(exception: Exception?, list: List<Throwable>?) {

    }

    override fun onResourceReady(bitmap: Bitmap) {

        // The timer starts only if the fragment is not paused, is at least RESUMED, and
        // isImageRestart is still false.
        if (!fragment.isPaused &&
            fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            fragment.isImageRestart.not()
        ) {
            // Duration is multiplied by 1000L, so 5 becomes 5000; a null duration passes null.
            fragment.startProgressAnimation(
                fragment.storyData?.duration?.times(1000L)
            )

        }
        // This flag is set after every ready bitmap, so a later bitmap won't start the timer
        // unless something clears the flag.
        fragment.isImageRestart = true;
    }

}
