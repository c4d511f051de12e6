package com.daldelia.quickdelivery.common.custom.crop.ui

import android.graphics.Bitmap

/**
 * The result of a crop: the cropped bitmap, null when cropping produced none.
 */
data class CroppedBitmapData(
    val croppedBitmap: Bitmap? = null,
)
