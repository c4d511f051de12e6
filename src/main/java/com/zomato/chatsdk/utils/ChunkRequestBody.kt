/*
 * Wraps an in-memory byte array as an OkHttp request body; the declared length always equals the
 * array size, and each write sends the whole array.
 */
package com.zomato.chatsdk.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

// A custom RequestBody that takes a byte array as data
class ChunkRequestBody(private val chunk: ByteArray, private val mediaType: String?) : RequestBody() {
    override fun contentType(): MediaType? {
        return mediaType?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return chunk.size.toLong()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(chunk)
    }
}
