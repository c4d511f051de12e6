/*
 * Captures an OkHttp request's URL, method, headers, content type and body once, at construction,
 * then builds a command string from that snapshot each time curlString is read. The body is
 * written into an in-memory buffer, through a LimitedSink when maxBodySize is positive, and
 * decoded with the content type's charset. The parts are joined with the delimiter, which is a
 * single space by default.
 */
package com.zomato.commons.network.utils

import java.io.IOException
import java.nio.charset.Charset
import java.util.LinkedList
import okhttp3.Request
import okio.Buffer
import okio.buffer

/**
 * CurlCommand constructor.
 *
 * @param request the request possibly containing a request body
 * @param maxBodySize maximum allowed request body size
 */
class CurlCommand @JvmOverloads constructor(
        request: Request,
        maxBodySize: Long = 10485760L,
        private val delimiter: String = " "
) {

    val url: String

    val method: String

    val headers: LinkedList<Header2>

    var contentType: String? = null
        private set

    var body: String? = null
        private set

    init {
        this.url = request.url.toString()
        this.method = request.method
        this.headers = LinkedList()

        val requestBody = request.body
        if (requestBody != null) {
            // Stays null when the body has no media type, so curlString then adds no content-type
            // part of its own.
            contentType = if (requestBody.contentType() != null) requestBody.contentType().toString() else null
            this.body = try {
                val requestBuffer = Buffer()
                // A cap of zero or less writes the whole body; the default cap of 10485760 bytes
                // is 10 MiB.
                if (maxBodySize > 0) {
                    val limitedSink = LimitedSink(requestBuffer, maxBodySize).buffer()
                    requestBody.writeTo(limitedSink)
                    // Flushing moves bytes still held in the buffered sink into requestBuffer;
                    // without it the read below could miss the end of the body.
                    limitedSink.flush()
                } else {
                    requestBody.writeTo(requestBuffer)
                }

                // null charset would be weird here. Using default to fallback to a "safe" value.
                val charset = requestBody.contentType()?.charset(Charset.defaultCharset())
                    ?: Charset.defaultCharset()

                // An IOException while writing or reading is not rethrown; its text becomes the
                // body, so construction still completes and curlString still renders.
                requestBuffer.readString(charset)

            } catch (e: IOException) {
                "Error while reading body: $e"
            }

        }


        // Headers are copied in request order, and repeated names are kept; only the token names
        // matched case-insensitively below are left out.
        val headers = request.headers
        val headersSize = headers.size
        for (headerIndex in 0 until headersSize) {
            // Skip access and refresh token headers
            if (!"X-Access-Token".equals(headers.name(headerIndex), ignoreCase = true) &&
                !"X-Zomato-Access-Token".equals(headers.name(headerIndex), ignoreCase = true) &&
                !"X-Zomato-Refresh-Token".equals(headers.name(headerIndex), ignoreCase = true)) {
                this.headers.add(Header2(headers.name(headerIndex), headers.value(headerIndex)))
            }
        }
    }

    /**
     * @return a curl command as a string ready for execution.
     */
    val curlString: String
        get() {

            val builder = LinkedList<String?>()

            builder.add("curl")
            builder.add(String.format("", method.uppercase()))

            for (header in headers) {
                builder.add(String.format("", header.name, header.value))
            }

            // Works on a local copy so the stored contentType is left unchanged. It is cleared
            // when a copied header is named exactly "Content-Type", so the type is not emitted
            // twice; unlike the token filter, this match is case-sensitive.
            var contentType = this.contentType
            if (contentType != null) {
                for ((name) in headers) {
                    if (name == "Content-Type") {
                        contentType = null
                        break
                    }
                }
            }

            if (contentType != null) {
                builder.add(String.format("", "Content-Type", contentType))
            }

            if (this.body != null) {
                builder.add(String.format("", this.body))
            }

            builder.add(String.format("", url))

            // The delimiter goes only between items. For example, parts a, b and c with " "
            // produce "a b c", with no leading or trailing delimiter.
            val curlCmd = StringBuilder()
            var first = true
            for (s in builder) {
                if (first) {
                    first = false
                } else {
                    curlCmd.append(delimiter)
                }
                curlCmd.append(s)
            }

            return curlCmd.toString()
        }
}
