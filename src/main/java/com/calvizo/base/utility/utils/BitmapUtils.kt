/*
 * Runs BitmapUtils2.compressBitmapFromUri on the IO dispatcher, either fire-and-forget with a
 * callback or as a suspend call. Both forms yield an empty array when decoding fails.
 */
package com.calvizo.base.utility.utils

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BitmapUtils {

    fun asyncBitmapByteArrayFromUri(
        uri: Uri,
        contentResolver: ContentResolver,
        callback: (ByteArray) -> Unit,
    ) {
        // A new scope is created on each call, so the callback runs on an IO thread rather than
        // the caller's.
        CoroutineScope(Dispatchers.IO).launch {
            callback((BitmapUtils2.compressBitmapFromUri(uri, contentResolver)))
        }
    }

    suspend fun getBitmapByteArrayFromUri(uri: Uri, contentResolver: ContentResolver): ByteArray {
        return withContext(Dispatchers.IO) {
            BitmapUtils2.compressBitmapFromUri(uri, contentResolver)
        }
    }
}
