package com.zomato.ui.lib.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

object ImageDimensionHelper {

    /**
     * Uses the fixed size path only when both height and width are known and the feature is on;
     * otherwise the plain url is loaded.
     */
    fun loadImage(imageData: ImageData) {
        val dims =
            imageData.imageDimensionInterface?.viewportHeight to
                imageData.imageDimensionInterface?.viewportWidth
        val height = dims.first
        val width = dims.second

        if (height != null && width != null && isDimensionsEnabled()) {
            // OverrideSize takes width first, then height.
            val listener = ZImageLoader.OverrideSize(width, height)
            ZImageLoader.loadScaled(
                AtomicLibInit.translate(
                    imageData.url,
                    imageData.imageDimensionInterface,
                ),
                8,
                ImageView.ScaleType.FIT_CENTER,
                listener,
            )
        } else { // Default flow
            ZImageLoader.loadScaled(
                imageData.url,
                7,
                ImageView.ScaleType.FIT_CENTER,
                null,
            )
        }
    }

    /**
     * Call this to set/convert aspect ratio adaptive design to fixed design
     */
    fun setDimensionsFromWidthAndRatio(imageData: ImageData, numItemsInViewport: Float?, targetAspectRatio: Float?) {
        // Order of checks matters little for the result, but an existing size is never
        // overwritten.
        if (imageData.imageDimensionInterface != null) return // If height, width already present then fixed design
        if (isDimensionsEnabled() == false) return // If flag off then no new adaptive design allowed
        if (numItemsInViewport == null || numItemsInViewport <= 0f) return // if denominator is not allowed
        val ratio = (imageData.aspectRatio ?: targetAspectRatio)
        if (ratio == null || ratio <= 0) return // not allowed
        // Each item gets an equal share of the screen width, for example 1080 px with 2.5 items
        // gives 432 px, and a ratio of 1.5 gives a height of 288 px.
        val width = ViewUtils2.getScreenWidth(AtomicLibInit.requireContext()) / numItemsInViewport
        val height = width / ratio
        // Both values are truncated toward zero by toInt, not rounded.
        imageData.imageDimensionInterface = SimpleImageDimension(width.toInt(), height.toInt())
    }

    /**
     * Call this to set/convert aspect ratio adaptive design to fixed design
     */
    fun setDimensionsFromWidth(imageData: ImageData, numItemsInViewport: Float?) {
        setDimensionsFromWidthAndRatio(imageData, numItemsInViewport, null)
    }

    /**
     * Call this to set/convert aspect ratio adaptive design to fixed design
     */
    fun setFixedWidthDimensions(imageData: ImageData, width: Int?, targetAspectRatio: Float?) {
        if (imageData.imageDimensionInterface != null) return // If height, width already present then fixed design
        if ((width == null || width <= 0)) return // if value not allowed
        if (isDimensionsEnabled() == false) return // If flag off then no new adaptive design allowed
        val ratio = (imageData.aspectRatio ?: targetAspectRatio)
        if (ratio == null || ratio <= 0) return // not allowed
        // For example width 300 with ratio 1.5 gives height 200; the fraction is dropped by toInt.
        val height = (width / ratio)
        imageData.imageDimensionInterface = SimpleImageDimension(width, height.toInt())
    }

    /**
     * Supress "image rendered adaptively to viewport" feature completely by returning false
     */
    fun isDimensionsEnabled(): Boolean {
        // A missing host counts as disabled, so every dimension setter returns early and loading
        // uses the default flow.
        return AtomicLibInit.host?.isLocationEnabled() == true
    }
}
