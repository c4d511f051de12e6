/*
 * Decodes images from content URIs through the application's content resolver, falling back to
 * cheaper decodes when memory runs out. getScaledBitmap first calls loadBitmap with bounds-only
 * options to learn the image size, then picks a power-of-two sample size and calls loadBitmap
 * again to decode. Streams are closed through closeQuietly, and loadBitmap's finally block closes
 * whichever stream is current.
 */
package com.zomato.chatsdk.utils.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Rect
import android.net.Uri
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object BitmapLoader {

    @JvmStatic
    fun closeQuietly(closeable: InputStream?) {
        // A null stream is accepted and ignored, and a failed close is only logged, never thrown.
        if (closeable == null) return
        try {
            closeable.close()
        } catch (t: IOException) {
            ChatEventTracker.logDebug("ImageLoader", "close fail $t")
        }
    }

    @JvmStatic
    fun loadBitmap(app: Application, uri: Uri?, options: Options?): Bitmap? {
        if (uri == null) {
            throw IllegalArgumentException("bad argument to loadBitmap")
        }

        var stream: InputStream? = null
        try {
            try {
                stream = app.contentResolver.openInputStream(uri)

                // With bounds-only options this returns null and fills the options' out fields,
                // which getScaledBitmap reads afterwards.
                return BitmapFactory.decodeStream(stream, null, options)
            } catch (e: FileNotFoundException) {
                ChatEventTracker.logDebug("ImageLoader", "FileNotFoundException for $uri$e")
                return null
            } catch (oom: OutOfMemoryError) {
                // First fallback retries with RGB_565, which uses two bytes per pixel instead of
                // four, on a reopened stream.
                try {
                    val opts = Options()
                    opts.inJustDecodeBounds = false
                    opts.inPreferredConfig = Bitmap.Config.RGB_565

                    // A partly consumed stream cannot be read again from the start, so it is
                    // closed and the URI is reopened before each retry.
                    closeQuietly(stream)
                    stream = app.contentResolver.openInputStream(uri)
                    return BitmapFactory.decodeStream(stream, null, opts)
                } catch (ignored: OutOfMemoryError) {
                    try {
                        val opts = Options()
                        opts.inJustDecodeBounds = true
                        opts.inPreferredConfig = Bitmap.Config.RGB_565

                        closeQuietly(stream)
                        stream = app.contentResolver.openInputStream(uri)
                        // This pass decodes only the bounds, filling outHeight and outWidth
                        // without allocating pixels.
                        BitmapFactory.decodeStream(stream, null, opts)

                        val height = opts.outHeight
                        val width = opts.outWidth

                        opts.inJustDecodeBounds = false
                        opts.inPreferredConfig = Bitmap.Config.RGB_565
                        val scaleX = Math.round(height / height.toFloat())
                        val scaleY = Math.round(width / width.toFloat())
                        opts.inSampleSize = when {
                            scaleX > 1 || scaleY > 1 -> {
                                when {
                                    scaleX > scaleY && scaleX >= 2 -> scaleX
                                    scaleY >= scaleX && scaleY >= 2 -> scaleY
                                    else -> 2
                                }
                            }
                            else -> 1
                        }

                        closeQuietly(stream)
                        stream = app.contentResolver.openInputStream(uri)
                        val tempBitmap = BitmapFactory.decodeStream(stream, null, opts)

                        return tempBitmap?.let {
                            Bitmap.createScaledBitmap(it, it.width, it.height, false)
                        }
                    } catch (e2: OutOfMemoryError) {
                        // After a third memory failure this only logs and falls through to return
                        // null.
                        ChatEventTracker.logDebug("ImageLoader", oom.toString())
                    }
                }
            }

            // Reached only when the file was found but every decode attempt ran out of memory.
            return null
        } finally {
            closeQuietly(stream)
        }
    }

    @JvmStatic
    fun getScaledBitmap(uri: Uri?, app: Application, targetSize: Int): Bitmap? {
        // A non-positive target or a null URI throws instead of returning null.
        if (targetSize <= 0 || uri == null) {
            throw IllegalArgumentException("bad argument to getScaledBitmap")
        }

        val options = Options().apply {
            inJustDecodeBounds = true
        }

        // The returned bitmap is ignored, because only the size written into options is needed.
        loadBitmap(app, uri, options)

        val dims = Rect(0, 0, options.outWidth, options.outHeight)

        val width = dims.width()
        val height = dims.height()

        // If the bounds could not be read, the width or height is not positive and null is
        // returned.
        if (width > 0 && height > 0) {
            var maxDim = width.coerceAtLeast(height)
            var scaleDownSampleSize = 1

            // This halves the larger side until it fits and doubles the sample each time. For
            // example, 3000x2000 with a target of 1000 goes 3000, 1500, 750, giving a sample of 4
            // and a decode of about 750x500.
            while (maxDim > targetSize) {
                maxDim = maxDim ushr 1
                scaleDownSampleSize = scaleDownSampleSize shl 1
            }

            if (scaleDownSampleSize > 0) {
                val minDim = width.coerceAtMost(height)
                // The smaller side must stay at least one pixel after sampling. For a 4000x2 strip
                // with a target of 100 the sample is 64, 2/64 is 0, and null is returned.
                if (minDim / scaleDownSampleSize > 0) {
                    val decodeOptions = Options().apply {
                        // The decoded bitmap is made mutable, so callers can draw on it or change
                        // it.
                        inMutable = true
                        inSampleSize = scaleDownSampleSize
                    }
                    return loadBitmap(app, uri, decodeOptions)
                }
            }
        }

        return null
    }
}
