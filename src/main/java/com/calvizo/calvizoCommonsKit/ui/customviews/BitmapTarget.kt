/*
 * Glide target that sets each loaded bitmap on the wrapped image view and ignores the transition.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    val imageView: BShapeableImageView
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(bitmap)
    }
}
