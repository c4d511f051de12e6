/*
 * Pairs a decoded bitmap, possibly null, with an optional choice id.
 */
package com.daldelia.quickdelivery.common.custom.crop.util.bitmap

import android.graphics.Bitmap

data class ResizedBitmap(val bitmap: Bitmap?, val choice: Int? = null)
