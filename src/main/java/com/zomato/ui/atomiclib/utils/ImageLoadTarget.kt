/*
 * A Glide target that passes a loaded drawable to a MediaHeaderImageLoader. It calls the loader's
 * refresh when the load is cleared or when handing over the image throws. On a failed load it
 * clears the image view's request, unless the hosting activity is already gone.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderImageLoader
import com.zomato.ui.lib.utils.findActivity

class ImageLoadTarget(private val callback: MediaHeaderImageLoader, private val imageView: ImageView, private val context: Context) :
    CustomTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The clear is skipped when the activity found from context is finishing or destroyed. If
        // the clear throws, the loader is refreshed and the error is logged.
        if (!context.findActivity().isActivityGone()) {
            try {
                Glide.with(context).clear(imageView)
            } catch (e: Throwable) {
                callback.refresh()
                AtomicLibInit.bridge?.logException(e)
            }
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        try {
            callback.loadImage(resource)

        } catch (e: Throwable) {
            callback.refresh()
            AtomicLibInit.bridge?.logException(e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide calls this when it releases the resource, so the loader must stop drawing the
        // drawable it was given.
        callback.refresh()
    }
}
