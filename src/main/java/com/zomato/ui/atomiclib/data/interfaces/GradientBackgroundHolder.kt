package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Data drawn over a gradient background with an image laid over it.
 */
interface GradientBackgroundHolder {
    var gradientColorData: GradientColorData?
    val overlayImageData: ImageData?
}
