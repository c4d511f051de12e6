package com.calvizo.calvizoCommonsKit.ui.customviews

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget

class BitmapTarget(
    val imageView: BShapeableImageView
) : SimpleTarget<Bitmap>() {
    /**
     * The bitmap is set directly, with no transition applied.
     */
    override fun g(bitmap: Bitmap, transition: com.bumptech.glide.request.transition.d_2<in Bitmap>?) {
        imageView.setImageBitmap(bitmap)
    }
}
