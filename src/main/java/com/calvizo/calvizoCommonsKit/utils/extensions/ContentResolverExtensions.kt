package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream
import timber.log.Timber

/**
 * Opens [uri] for reading, or null when it cannot be opened (missing file, no permission, or a
 * provider that refuses it); the failure is logged.
 */
fun ContentResolver.openFileDescriptorOrNull(uri: Uri): ParcelFileDescriptor? =
    try {
        openFileDescriptor(uri, "r")
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

/**
 * Re-encodes the image at [uri] as [mimeType] ("image/jpeg" or "image/png") at [quality], with its
 * density lowered to [ppi] when higher. Null when the image cannot be read or decoded, or the type
 * is neither, so the caller falls back to the raw bytes.
 */
fun ContentResolver.compressImage(uri: Uri, mimeType: String?, ppi: Int, quality: Int): ByteArray? {
    val format = when (mimeType) {
        "image/jpeg" -> Bitmap.CompressFormat.JPEG
        "image/png" -> Bitmap.CompressFormat.PNG
        else -> return null
    }
    val bitmap = try {
        openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        Timber.d(e)
        null
    } ?: return null
    if (bitmap.density > ppi) {
        bitmap.density = ppi
    }
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(format, quality, outputStream)
    return outputStream.toByteArray()
}
