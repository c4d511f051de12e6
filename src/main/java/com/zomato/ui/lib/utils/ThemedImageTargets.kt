package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The aspect ratio (width / height) a themed image is shown at: the one its data gives, else the
 * loaded drawable's own, else 1 (a square).
 */
private fun themedAspectRatio(imageData: ImageData, resource: Drawable): Float {
    imageData.aspectRatio?.takeIf { it > 0f }?.let { return it }
    val width = resource.intrinsicWidth
    val height = resource.intrinsicHeight
    return if (width > 0 && height > 0) width.toFloat() / height else 1f
}

/** Sizes [imageView] to [width] x [height] pixels when it isn't already, then sets [resource]. */
private fun showSized(imageView: ZRoundedImageView, width: Int, height: Int, resource: Drawable) {
    val layoutParams = imageView.layoutParams
    if (layoutParams != null && (layoutParams.width != width || layoutParams.height != height)) {
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
    }
    imageView.setImageDrawable(resource)
}

/**
 * Loads a themed image at a fixed [height] in pixels: the width follows the image's aspect ratio,
 * e.g. a height of 40 px and a ratio of 2.5 give a width of 100 px.
 */
class ThemedImageHeightTarget(
    private val height: Int,
    private val imageView: ZRoundedImageView,
    private val imageData: ImageData
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val width = (height * themedAspectRatio(imageData, resource)).toInt()
        showSized(imageView, width, height, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}

/**
 * Loads a themed image at a fixed [width] in pixels: the height follows the image's aspect ratio,
 * e.g. a width of 100 px and a ratio of 2.5 give a height of 40 px.
 */
class ThemedImageWidthTarget(
    private val width: Int,
    private val imageView: ZRoundedImageView,
    private val imageData: ImageData
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val height = (width / themedAspectRatio(imageData, resource)).toInt()
        showSized(imageView, width, height, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
