package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.graphics.Bitmap
import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.zimageloader.ZImageLoader

/**
 * An image's dimension slot that asks for no viewport size (the image comes at its own size) and,
 * once the image has loaded, hands its height, width (pixels) and width-to-height ratio to
 * [onDimensions]. ViewUtils.setImageData loads with it as the load callback.
 */
class ApplyImageDimensions(
    private val onDimensions: (imgHeight: Int, imgWidth: Int, aspectRatio: Float) -> Unit
) : ImageDimensionProvider, ZImageLoader.ImageLoadCallback {

    override val viewportHeight: Int = Int.MIN_VALUE

    override val viewportWidth: Int = Int.MIN_VALUE

    override fun onLoadStarted() = Unit // the size is known only once the image is in

    override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) = Unit // no image, nothing to size by

    override fun onResourceReady(resource: Bitmap) {
        val ratio = if (resource.height > 0) resource.width.toFloat() / resource.height else 0f
        onDimensions(resource.height, resource.width, ratio)
    }
}

/** Sets this view's layout width to [width] pixels (no-op without layout params or when equal). */
fun View.overrideLayoutParamWidth(width: Int) {
    val params = layoutParams ?: return
    if (params.width != width) {
        params.width = width
        layoutParams = params
    }
}
