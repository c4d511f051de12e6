package com.zomato.ui.lib.utils

import android.view.View
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Sizes this image view for [imageData]: its height is the image's height in dp when the data
 * gives one, else the dimension [defaultHeightRes]; its width is that height times the image's
 * aspect ratio (width / height), else times [defaultAspectRatio]. Without image data the view is
 * left as it is.
 */
fun View.updateAspectRatio(imageData: ImageData?, defaultAspectRatio: Float, @DimenRes defaultHeightRes: Int) {
    if (imageData == null) return
    val heightPx = imageData.height?.let { (it * resources.displayMetrics.density).toInt() }
        ?: resources.getDimensionPixelSize(defaultHeightRes)
    val ratio = imageData.aspectRatio?.takeIf { it > 0f } ?: defaultAspectRatio
    val widthPx = (heightPx * ratio).toInt()
    val params = layoutParams ?: return
    if (params.width != widthPx || params.height != heightPx) {
        params.width = widthPx
        params.height = heightPx
        layoutParams = params
    }
}
