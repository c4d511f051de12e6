package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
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
