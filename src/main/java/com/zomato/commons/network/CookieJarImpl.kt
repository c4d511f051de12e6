package com.zomato.commons.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Sends the one cookie a tag is configured with on every request whose URL it matches; cookies
 * that servers set are not kept. A null cookie sends none.
 */
class CookieJarImpl(private val cookie: Cookie?) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Only the configured cookie is ever sent, so the server's cookies are not stored.
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val configured = cookie ?: return emptyList()
        return if (configured.matches(url)) listOf(configured) else emptyList()
    }
}
