/*
 * A Glide target that gives a rounded image view a fixed height and a width that follows the
 * loaded drawable's aspect ratio, then shows the drawable and applies imageData's filter. The
 * height comes from ViewUtils2.getPixelSize(sizeDp) unless imageData.height is set, which is
 * converted with dpToPx instead. Clearing and failure leave the view untouched.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageViewHeightFitTarget(
    val sizeDp: Int,
    val imageView: ZRoundedImageView,
    val imageData: ImageData?) : CustomTarget<Any>() {
    override fun onLoadCleared(drawable: Drawable?) { }
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The cast throws if Glide delivers anything other than a Drawable.
        resource as Drawable
        val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        var heightInPixels = ViewUtils2.getPixelSize(sizeDp, imageView.context)
        // Width is height times aspect ratio: a 200x100 drawable gives ratio 2, so a 40 px height
        // yields an 80 px width.
        var widthInPixels = heightInPixels * aspectRatio
        if (imageData?.height != null) {
            heightInPixels = ViewUtils2.dpToPx(imageData.height!!)
            widthInPixels = heightInPixels * aspectRatio
        }
        val layoutParams = imageView.layoutParams
        layoutParams.width = widthInPixels.toInt()
        layoutParams.height = heightInPixels
        imageView.setImageDrawable(resource)
        ViewUtils2.applyImageFilter(imageView, imageData?.imageFilter)
    }
    override fun onLoadFailed(drawable: Drawable?) { }
}
