/*
 * Decodes Base64 text, then gunzips the bytes into a UTF-8 string; any failure is passed to the
 * caller's handler and the result is null.
 */
package com.calvizo.base.utility.extensions

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

fun String.decodeBase64Gzip(doOnError: (Throwable) -> Unit): String? {
    return runCatching {
        // Base64 errors reach the outer onFailure, while gunzip errors are handled inside
        // gunzipToString.
        Base64.decode(this, Base64.DEFAULT).gunzipToString(doOnError)
    }.onFailure { doOnError(it) }.getOrNull()
}

fun ByteArray.gunzipToString(doOnError: (Throwable) -> Unit): String? {
    return try {
        // Closing the reader also closes the gzip stream beneath it.
        ByteArrayInputStream(this).use { bais ->
            BufferedReader(InputStreamReader(GZIPInputStream(bais), Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
                .use { it.readText() }
        }
    } catch (t: Throwable) {
        doOnError(t)
        null
    }
}
