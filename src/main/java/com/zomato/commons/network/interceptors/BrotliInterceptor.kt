package com.zomato.commons.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import java.util.zip.GZIPInputStream

/**
 * Asks the server for a compressed body and hands the caller the decompressed one, the way
 * OkHttp's brotli interceptor does. Only gzip is asked for: no brotli decoder is on the class
 * path. A request that names its own Accept-Encoding keeps it; a gzip body is decompressed either
 * way, and a body in any other encoding is passed on as it came.
 */
class BrotliInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = if (request.header(ACCEPT_ENCODING) != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header(ACCEPT_ENCODING, GZIP).build())
        }
        val body = response.body ?: return response
        if (!response.promisesBody()) {
            return response
        }
        if (!GZIP.equals(response.header(CONTENT_ENCODING), ignoreCase = true)) {
            return response
        }
        // The body is decompressed whole, so its length is known again and the encoding headers no
        // longer apply.
        val decompressed = body.byteStream().use { GZIPInputStream(it).readBytes() }
        return response.newBuilder()
            .removeHeader(CONTENT_ENCODING)
            .removeHeader(CONTENT_LENGTH)
            .body(decompressed.toResponseBody(body.contentType()))
            .build()
    }

    private companion object {
        const val ACCEPT_ENCODING = "Accept-Encoding"
        const val CONTENT_ENCODING = "Content-Encoding"
        const val CONTENT_LENGTH = "Content-Length"
        const val GZIP = "gzip"
    }
}
