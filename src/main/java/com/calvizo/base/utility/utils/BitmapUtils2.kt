/*
 * Decodes the image at a content Uri and re-encodes it as JPEG at quality 30. Returns the bytes,
 * or logs the failure and returns an empty array.
 */
package com.calvizo.base.utility.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import timber.log.Timber
import java.io.ByteArrayOutputStream

object BitmapUtils2 {
    fun compressBitmapFromUri(uri: Uri, resolver: ContentResolver): ByteArray {
        return kotlin.runCatching {
            // ImageDecoder exists from API 28 (P); older devices use the MediaStore loader.
            val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri))
            } else {
                MediaStore.Images.Media.getBitmap(resolver, uri)
            }
            val stream = ByteArrayOutputStream()
            source.compress(Bitmap.CompressFormat.JPEG, 30, stream)
            stream.toByteArray()
        }.getOrElse {
            Timber.d(it)
            byteArrayOf()
        }
    }
}
