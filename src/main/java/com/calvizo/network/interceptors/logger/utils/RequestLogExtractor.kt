/*
 * Turns OkHttp requests and responses into loggable strings. buildLogFields builds an ordered map
 * of eight fields and calls readRequestBody and readResponseBody for the bodies. Both readers use
 * isPrintableBody, which samples the first bytes to choose between decoded text and a binary-size
 * placeholder. Both return null on any throwable, and buildLogFields turns null into a marker.
 */
package com.calvizo.network.interceptors.logger.utils

import java.io.EOFException
import java.nio.charset.StandardCharsets
import java.util.Locale
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object RequestLogExtractor {
    /**
     * The linked map keeps the key list's order. Response-derived fields are null when response is
     * null and become "#-NA", so a call with no response yields STATUS_CODE "#-NA". Header maps
     * are HashMaps, so their text does not keep header order and holds one value per name.
     */
    fun buildLogFields(request: Request, response: Response?): Map<String, String> {
        return listOf(
            "ENDPOINT",
            "METHOD",
            "REQUEST_HEADERS",
            "REQUEST_BODY",
            "STATUS_CODE",
            "TIME_TAKEN",
            "RESPONSE_HEADERS",
            "RESPONSE_BODY"
        ).associateTo(linkedMapOf<String, String?>()) { it to when (it) {
                "ENDPOINT" -> request.url.toString()
                "METHOD" -> request.method
                "STATUS_CODE" -> response?.code?.toString()
                "TIME_TAKEN" -> response?.let { (it.receivedResponseAtMillis - it.sentRequestAtMillis).toString() }
                "REQUEST_HEADERS" -> request.headers
                    .names()
                    .associateWithTo(HashMap()) { request.headers[it] }
                    .toString()
                "REQUEST_BODY" -> readRequestBody(request)
                "RESPONSE_HEADERS" -> response?.let { res -> res.headers.names().associateWithTo(HashMap()) { res.headers[it] }.toString() }
                "RESPONSE_BODY" -> response?.let { readResponseBody(it) }
                else -> null
            }
        }.mapValues {
                (_, value) -> value ?: "#-NA"
        }
    }

    fun readRequestBody(request: Request): String? {
        return try {
            request.body?.let { body ->
                val requestBuffer = Buffer()

                body.writeTo(requestBuffer)

                // The charset comes from the Content-Type parameter, falling back to UTF-8 when
                // the type or its parameter is absent.
                val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                if (requestBuffer.isPrintableBody()) {
                    requestBuffer.readString(charset)
                } else {
                    // The reported size is the body's declared contentLength, not the buffered
                    // byte count.
                    String.format(
                        Locale.getDefault(),
                        "Binary %d-Byte Body",
                        body.contentLength()
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun readResponseBody(response: Response): String? {
        return try {
            // request(Long.MAX_VALUE) loads the whole body into the source's buffer without
            // consuming it, so later readers still see every byte.
            val responseBuffer = response.body!!.source().apply { request(Long.MAX_VALUE) }.buffer
            val charset = response.body!!.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            if (responseBuffer.isPrintableBody()) {
                // Reading a clone leaves the shared buffer untouched for the response's eventual
                // consumer.
                responseBuffer.clone().readString(charset)
            } else {
                String.format(Locale.getDefault(), "Binary %d-Byte Body", responseBuffer.size)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A buffer counts as text when up to 16 code points from its first 64 bytes hold no control
     * character other than whitespace. An empty buffer is printable, because the first check finds
     * it exhausted.
     */
    private fun Buffer.isPrintableBody(): Boolean {
        return try {
            val secondBuffer = Buffer()

            // Buffer the first 64 bytes of the body in memory without clearing original buffer.
            copyTo(secondBuffer, 0, if (size < 64) size else 64)

            // If we read 16 or more code points, bail to avoid a long-running loop.
            repeat(16) {
                if (secondBuffer.exhausted()) {
                    return true
                } else {
                    val codePoint = secondBuffer.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
            }
            true
        } catch (e: EOFException) {
            e.printStackTrace()
            false // Truncated UTF-8 sequence.
        }
    }
}
