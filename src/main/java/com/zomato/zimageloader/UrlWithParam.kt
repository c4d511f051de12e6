package com.zomato.zimageloader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * An image url fetched with extra request headers: [requestHeaders] holds one "Name: value" header a
 * line. The headers are not part of the cache key, so the same url shares its cached image whatever
 * headers it was fetched with.
 */
class UrlWithParam(url: String?, requestHeaders: String?) : GlideUrl(url.orEmpty(), buildHeaders(requestHeaders)) {

    companion object {
        /** The headers of [requestHeaders] ("Name: value" lines; lines without a colon are skipped). */
        private fun buildHeaders(requestHeaders: String?): LazyHeaders {
            val builder = LazyHeaders.Builder()
            requestHeaders?.lineSequence()?.forEach { line ->
                val separator = line.indexOf(':')
                if (separator > 0) {
                    builder.addHeader(line.substring(0, separator).trim(), line.substring(separator + 1).trim())
                }
            }
            return builder.build()
        }
    }
}
