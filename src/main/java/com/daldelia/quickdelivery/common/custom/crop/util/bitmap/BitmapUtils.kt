/*
 * Decodes images from content URIs into size-capped bitmaps, crops them by rectangles, turns them
 * by EXIF orientation and writes the results as PNG. Both resize and rot go through
 * getProcessedBitmap. It first decodes bounds only, then picks a power-of-two sample size, then
 * fits the result inside 2480×3508 through getResizedBitmap and scaleBitmapDown. Each step reopens
 * the URI, because a stream used up by decoding or by EXIF reading cannot be read again. In
 * resize, the orientation is read before clearExifOrientation runs, so those two calls must stay
 * in that order.
 */
package com.daldelia.quickdelivery.common.custom.crop.util.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropProps
import com.daldelia.quickdelivery.common.custom.crop.ui.CroppedBitmapData
import com.daldelia.quickdelivery.common.custom.crop.util.extensions.rotateBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object BitmapUtils {

    /**
     * Floor for sampling: halving stops once a further halving would bring either side below this
     * many pixels.
     */
    private const val MAX_SIZE = 4096

    /**
     * Every exception is swallowed, so callers get no signal about whether the orientation tag was
     * written.
     */
    private fun clearExifOrientation(context: Context, uri: Uri) {
        try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                val exif = ExifInterface(stream)
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                ByteArrayOutputStream().also { exif.saveAttributes() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns 0 for a null stream, for an unreadable EXIF block and for a missing tag, so callers
     * cannot tell these cases apart.
     */
    private fun getOrientation(stream: InputStream?): Int {
        return stream?.let {
            try {
                val exifInterface = ExifInterface(stream)
                exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            } catch (e: IOException) {
                Timber.d(e)
                0
            }
        } ?: 0
    }

    private suspend fun getProcessedBitmap(uri: Uri, context: Context): Bitmap?{
        return try {
            val options = BitmapFactory.Options().apply {
                // Only outWidth and outHeight are filled and no pixels are allocated; the stream
                // is still used up, which is why the URI is opened a second time below.
                inJustDecodeBounds = true
            }
            context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(
                    stream,
                    null,
                    options
                )
            }
            // If the bounds pass fails, these stay -1, the loop never runs and scale stays 1.
            var w = options.outWidth
            var h = options.outHeight
            var scale = 1
            // Largest power-of-two sample size that keeps both sides at least MAX_SIZE
            while (w / 2 >= MAX_SIZE && h / 2 >= MAX_SIZE) {
                w /= 2
                h /= 2
                scale *= 2
            }
            val optionsForBitmap = BitmapFactory.Options().apply {
                inSampleSize = scale
            }
            val bitmap = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(
                    stream,
                    null,
                    optionsForBitmap
                )
            }

            // Sampling only gets within a factor of two of the target, so this pass fits the
            // bitmap inside 2480×3508 and keeps its aspect ratio.
            getResizedBitmap(bitmap, 2480, 3508)
        } catch (e: Exception) {
            // The toast has to run on the main thread; after it, the exception is logged and null
            // is returned.
            withContext(Dispatchers.Main) {
                CalvizoUiHelpers.showToast(R.string.file_error, 0, "getString(...)")
            }
            Timber.d(e)
            null
        }
    }

    private fun scaleBitmapDown(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val ratioBitmap = bitmap.width.toFloat() / bitmap.height.toFloat()
        var finalWidth = maxWidth
        var finalHeight = maxHeight
        // Example: 4000×3000 into 2480×3508 gives a height of 1860, which fits, so the result is
        // 2480×1860. For 3000×6000 the height would be 4960, which is over 3508, so the width
        // becomes 1754 and the height 3508.
        val scaledHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
        if (scaledHeight > maxHeight) {
            finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
        } else {
            finalHeight = scaledHeight
        }
        return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
    }

    fun createRectF(cropProps: CropProps): RectF? {
        // Destructuring follows the component order of CropProps: top-left x and y, then
        // bottom-right x and y. Any null gives no rectangle.
        val (topLeftX, topLeftY, bottomRightX, bottomRightY) = cropProps

        if (bottomRightX == null || bottomRightY == null || topLeftX == null || topLeftY == null) {
            return null
        } else {
            return RectF(
                topLeftX.toFloat(),
                topLeftY.toFloat(),
                bottomRightX.toFloat(),
                bottomRightY.toFloat()
            )
        }
    }

    fun cropBitmap(resource: Bitmap, cropRect: RectF): Bitmap? {
        // Edges are clamped into the bitmap, and right and bottom are never less than left and
        // top. Example: (-10, 5, 500, 300) on a 400×200 bitmap becomes 0, 5, 400, 200, which is
        // 400×195.
        val left = cropRect.left.coerceIn(0f, resource.width.toFloat()).toInt()
        val top = cropRect.top.coerceIn(0f, resource.height.toFloat()).toInt()
        val right = cropRect.right.coerceIn(left.toFloat(), resource.width.toFloat()).toInt()
        val bottom = cropRect.bottom.coerceIn(top.toFloat(), resource.height.toFloat()).toInt()

        val width = right - left
        val height = bottom - top

        return if (width > 0 && height > 0) {
            Bitmap.createBitmap(resource, left, top, width, height)
        } else {
            null
        }
    }

    fun getResizedBitmap(image: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
        return if (image != null && (image.width > maxWidth || image.height > maxHeight)) {
            val resized = scaleBitmapDown(image, maxWidth, maxHeight)
            // The input is recycled only when a new bitmap replaces it, so callers must not use
            // the original afterwards; otherwise the same instance is returned.
            image.recycle()
            resized
        } else {
            image
        }
    }

    fun isValid(f: RectF?): Boolean {
        // An all-zero rectangle counts as no crop.
        return f != null && f != RectF(0f, 0f, 0f, 0f)
    }

    suspend fun resize(uri: Uri, context: Context, f: RectF? = null): ResizedBitmap {
        return ResizedBitmap(getProcessedBitmap(uri, context)?.run {
            if (f != null && isValid(f))
                // The rectangle is read in the pixels of the decoded bitmap, which may already be
                // sampled and shrunk.
                Bitmap.createBitmap(
                    this,
                    f.left.toInt(),
                    f.top.toInt(),
                    f.width().toInt(),
                    f.height().toInt(),
                ) else this
        }?.run {
            // The orientation comes from a fresh stream of the original URI and is passed to
            // rotateBitmap.
            rotateBitmap(this, context.contentResolver.openInputStream(uri).use { getOrientation(it) })
        }).also {
            // Runs after the result is built, whether or not decoding succeeded.
            clearExifOrientation(context = context, uri = uri)
        }
    }

    suspend fun rot(uri: Uri, context: Context, i: Int, id: Int?): ResizedBitmap {
        val processedBitmap = getProcessedBitmap(uri, context)
        // Only a stored ROTATE_90 changes the requested orientation; any other stored value
        // applies i directly.
        val rotatedBitmap = if (context.contentResolver.openInputStream(uri).use { getOrientation(it) } == ExifInterface.ORIENTATION_ROTATE_90) {
            // The image is stored turned by 90°, so the requested orientation gets one more quarter turn
            val rotation = when (i) {
                ExifInterface.ORIENTATION_NORMAL -> ExifInterface.ORIENTATION_ROTATE_90
                ExifInterface.ORIENTATION_ROTATE_180 -> ExifInterface.ORIENTATION_ROTATE_270
                ExifInterface.ORIENTATION_ROTATE_90 -> ExifInterface.ORIENTATION_ROTATE_180
                else -> ExifInterface.ORIENTATION_NORMAL
            }
            processedBitmap?.let { rotateBitmap(it, rotation) }
        } else {
            processedBitmap?.let { rotateBitmap(it, i) }
        }
        // id is passed through unchanged as choice.
        return ResizedBitmap(rotatedBitmap, id)
    }

    fun saveBitmap(croppedBitmapData: CroppedBitmapData, file: File) {
        try {
            // A null croppedBitmap still creates or empties the file; errors are only logged.
            FileOutputStream(file).use { fos ->
                croppedBitmapData.croppedBitmap?.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fos
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

}
