/*
 * A Glide transformation that copies the source into a pooled bitmap through a color-matrix filter
 * that changes saturation. The cache key includes the saturation value, so cached results for
 * different values stay apart.
 */
package com.calvizo.calvizoCommonsKit.utils.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class SaturationTransformation(private val saturation: Float) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output keeps the source size and config and ignores outWidth and outHeight.
        val bitmap = pool.get(source.width, source.height, source.config)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Per the Android API, 0 yields grayscale and 1 leaves colors unchanged.
        colorMatrix.setSaturation(saturation)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return bitmap
    }

    /**
     * The class id and the saturation value are written to the digest, so transformations with
     * different saturation values get separate disk cache keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "com.calvizo.calvizoCommonsKit.utils.bitmap.SaturationTransformation".toByteArray(Charsets.UTF_8)
        )
        // The float is written as four bytes, big-endian by ByteBuffer default.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(saturation).array())
    }
}
