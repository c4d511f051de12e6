/*
 * Gates the activity's postponed enter transition on an image load: a started load postpones it,
 * and both success and failure start it, so a failed image never stalls it.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.zomato.zimageloader.ZImageLoader

class PostponedTransitionImageListener(
    val activity: FragmentActivity
) : ZImageLoader.ImageLoadCallback {
    override fun onResourceReady(resource: Bitmap) = activity.startPostponedEnterTransition()

    override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) =
        activity.startPostponedEnterTransition()

    override fun onLoadStarted() = activity.postponeEnterTransition()
}
