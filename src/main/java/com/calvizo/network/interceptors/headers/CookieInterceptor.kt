/*
 * Keeps one cookie string per host in the cookie_prefs preferences. Each request to a host gets
 * the saved string as its Cookie header. Each response whose Set-Cookie headers parse replaces
 * that saved string.
 */
package com.calvizo.network.interceptors.headers

import com.calvizo.preferences.PreferencesManager
import java.io.IOException
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedRequest = request.newBuilder()
        val baseUrl = request.url

        val savedCookies =
            PreferencesManager.getPreferences("cookie_prefs")
                .getString(baseUrl.host, "")

        // An empty value means nothing is stored for this host, so no Cookie header is added.
        if (savedCookies.isNotEmpty()) {
            modifiedRequest.header("Cookie", savedCookies)
        }

        val response = chain.proceed(modifiedRequest.build())

        // Cookies are joined as name=value pairs with "; ", so a=1 and b=2 become "a=1; b=2". A
        // response with no cookies leaves the stored string as it was instead of clearing it.
        Cookie
            .parseAll(baseUrl, response.headers)
            .let { if (it.isEmpty()) null else it }
            ?.joinToString(separator = "; ", transform = { "${it.name}=${it.value}" })
            ?.let {
                PreferencesManager.getPreferences("cookie_prefs")
                    .putString(baseUrl.host, it)
            }

        return response
    }
}
