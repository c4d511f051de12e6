/*
 * Decodes a byte array into a bitmap shrunk toward a requested size. It first decodes only the
 * bounds to read the image size, then picks a power-of-two sample size and decodes again as
 * RGB_565.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class DecodeSampledBitmapFromArrayLambda(
    @NotNull private val byteArray: ByteArray,
    private val reqWidth: Int,
    private val reqHeight: Int
) {
    @Nullable
    fun invokeSuspend(): Bitmap? {
        // With bounds-only decoding, the first pass fills outWidth and outHeight without
        // allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)

        // Doubles the sample size while both halved dimensions stay larger than requested
        options.inSampleSize = if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            var inSampleSize = 1
            // For example, a 4000x3000 image with a 500x500 request halves to 2000x1500. The
            // sample size goes 1, 2, 4 and stops because 2000/4 is not above 500, so the bitmap
            // decodes at 1000x750.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
            inSampleSize
        } else {
            1
        }

        options.apply {
            inSampleSize = inSampleSize
            inDither = true
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        // BitmapFactory returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
    }
}
