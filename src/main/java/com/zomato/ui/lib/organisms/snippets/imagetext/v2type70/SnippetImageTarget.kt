/*
 * Receives a drawable loaded through Glide into a snippet's image view. When the snippet's current
 * data gives a positive target size and the loaded bitmap is larger in width or height, it shows a
 * rescaled copy instead of the original. Only that rescaled path hides the bottom gradient; every
 * other drawable is set unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SnippetImageTarget(private val snippet: ZV2ImageTextSnippetType70) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // All size checks must pass. For example, a 1200x800 bitmap with target 600x400 is
        // resized, while a 600x400 or 500x300 bitmap is shown as loaded.
        if (resource is BitmapDrawable && resource.bitmap != null
            && snippet.currentData?.optimizedBitmapWidth != null && snippet.currentData?.optimizedBitmapWidth ?: 0 > 0
            && snippet.currentData?.optimizedBitmapHeight != null && snippet.currentData?.optimizedBitmapHeight ?: 0 > 0
            && (resource.bitmap.height > (snippet.currentData?.optimizedBitmapHeight
                ?: 0) || resource.bitmap.width > (snippet.currentData?.optimizedBitmapWidth
                ?: 0))
        ) {
            // saving memory by using optimized bitmap
            val bitmap = resource.bitmap
            var optimizedWidth = bitmap.width
            var optimizedHeight = bitmap.height
            snippet.currentData?.optimizedBitmapWidth?.let {
                optimizedWidth = it
            }
            snippet.currentData?.optimizedBitmapHeight?.let {
                optimizedHeight = it
            }
            // Both target sides are applied, so a 500x900 bitmap with target 600x400 becomes
            // 600x400; passing false turns off bilinear filtering.
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, optimizedWidth, optimizedHeight, false);
            snippet.imageView.setImageBitmap(resizedBitmap)
            snippet.bottomGradientView?.visibility = View.GONE
        } else {
            snippet.imageView.setImageDrawable(resource)
        }
    }

    /**
     * Nothing is cleared when the load fails, so the last image stays on screen; when the target is
     * cleared the given placeholder is shown instead.
     */
    override fun onLoadCleared(drawable: Drawable?) {
        snippet.imageView.setImageDrawable(drawable)
    }
    override fun onLoadFailed(drawable: Drawable?) {}
}
