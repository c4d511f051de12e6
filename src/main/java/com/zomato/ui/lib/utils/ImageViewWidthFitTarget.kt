/*
 * A Glide target that gives a rounded image view a fixed width and a height that follows the
 * loaded drawable's aspect ratio, then shows the drawable and applies imageData's filter. The
 * width comes from ViewUtils2.getPixelSize(sizeDp) unless imageData.width is set, which is
 * converted with dpToPx instead. Clearing and failure leave the view untouched.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageViewWidthFitTarget(
    val sizeDp: Int,
    val imageView: ZRoundedImageView,
    val imageData: ImageData?) : CustomTarget<Any>() {
    override fun onLoadCleared(drawable: Drawable?) { }
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        resource as Drawable
        val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        var widthInPixels = ViewUtils2.getPixelSize(sizeDp, imageView.context)
        // Height is width divided by aspect ratio: a 200x100 drawable gives ratio 2, so an 80 px
        // width yields a 40 px height, truncated by toInt.
        var heightInPixels = widthInPixels / aspectRatio
        if (imageData?.width != null) {
            widthInPixels = imageData.width?.let { ViewUtils2.dpToPx(it) } ?: 0
            heightInPixels = widthInPixels / aspectRatio
        }
        val layoutParams = imageView.layoutParams
        layoutParams.width = widthInPixels
        layoutParams.height = heightInPixels.toInt()
        imageView.setImageDrawable(resource)
        ViewUtils2.applyImageFilter(imageView, imageData?.imageFilter)
    }
    override fun onLoadFailed(drawable: Drawable?) { }
}
