/*
 * Copies each outgoing request, adds per-tag custom headers and client state headers, and rewrites
 * the URL for gateway routing when the tag's config turns that on. Every step edits one
 * Request.Builder built from the incoming request. Later header() calls replace earlier values
 * with the same name, while addHeader() appends another value. The tag's config is read again from
 * NetworkConfigHolder at each flag check, and the preferences are read on every request, so
 * changes take effect on the next call.
 */
package com.zomato.commons.network.interceptors

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * tag chooses which config and which custom header map from NetworkConfigHolder apply to the
 * requests this interceptor handles.
 */
class HeadersInterceptor(val tag: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
        // Empty maps are skipped, and entries with a null or empty key or value are dropped. If
        // OkHttp's header() rejects a name or value with illegal characters, the exception is
        // logged and that entry is skipped, so one bad entry does not fail the request.
        NetworkConfigHolder.getCustomHeaders(tag).takeIf { it.isNotEmpty() }?.forEach {
            val key = it.key
            val value = it.value
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                try {
                    newRequest.header(key, value)
                } catch (e: Exception) {
                    NetworkConfigHolder.communicator?.logException(e)
                }
            }
        }
        newRequest.header("Accept-Encoding", "br, gzip")

        if (NetworkConfigHolder.getConfig(tag).gatewayEnabled) {
            val url = originalRequest.url.toString()
            // This uses addHeader, so a custom header with the same name is kept next to this one
            // rather than replaced.
            val routingContext = BasePreferencesManager.getString("ZDEV_GATEWAY_ROUTING_CONTEXT", "")
            if (routingContext.isNotEmpty()) {
                newRequest.addHeader(
                    "routing_context",
                    routingContext,
                )
            }

            // Example: for a URL ending in /gw/leads/user, serviceName is "leads", the segment
            // right after the first /gw/. replace() then swaps every occurrence of that text
            // anywhere in the URL for the gateway host.
            if (url.contains("/gw/")) {
                val serviceNameWithParams = url.removePrefix("https://")
                val serviceName = serviceNameWithParams.substringAfter("/gw/").substringBefore("/")
                val baseUrlToUse = NetworkConfigHolder.getConfig(tag)
                    .baseUrlOverride
                    ?.first
                    ?.toString()
                    .orEmpty()
                // The URL is rewritten only when there is no base URL override or the override is
                // the dev gateway itself. A null override is treated as empty here.
                if (baseUrlToUse.isEmpty() || baseUrlToUse == "https://api.eks.dev-gateway.example/") {
                    newRequest.url(
                        originalRequest.url.toString()
                            .replace(serviceName, "api.eks.dev-gateway.example")
                    )
                }
            } else if (url.contains("/gateway/")) {
                // This does the same rewrite as the /gw/ branch, keyed on /gateway/. It runs only
                // when the URL has no /gw/.
                val serviceNameWithParams = url.removePrefix("https://")
                val serviceName = serviceNameWithParams.substringAfter("/gateway/")
                    .substringBefore("/")
                val baseUrlToUse = NetworkConfigHolder.getConfig(tag)
                    .baseUrlOverride
                    ?.first
                    ?.toString()
                    .orEmpty()
                if (baseUrlToUse.isEmpty() || baseUrlToUse == "https://api.eks.dev-gateway.example/") {
                    newRequest.url(
                        originalRequest.url.toString()
                            .replace(serviceName, "api.eks.dev-gateway.example")
                    )
                }
            }
        }
        if (NetworkConfigHolder.getConfig(tag).zephyrEnabled) {
            // This reads originalRequest, not the gateway rewrite above, so when both flags are
            // on, this url() call replaces any gateway rewrite.
            val url = originalRequest.url.toString() // https:localhost:5000/services/marketplace/api/gw/leads/user
            if (url.contains("/gw/")) {
                // serviceName is everything after the first /gw/, and every occurrence of it is
                // removed. So a URL ending in /gw/leads/user becomes one ending in /gw/.
                val serviceName = url.removePrefix("zephyr.eks.dev-gateway.example").substringAfter("/gw/")
                newRequest.url(url.replace(serviceName, ""))
            }
        }
        if (NetworkConfigHolder.getConfig(tag).protobufEnabled) {
            // This replaces any Accept value from the caller or from the custom headers with a
            // single protobuf value.
            newRequest.removeHeader("Accept")
            newRequest.header("Accept", "application/x-protobuf")
        }

        // A default is sent when a preference is unset, so the theme, appearance and system
        // appearance headers are on every request.
        val theme = BasePreferencesManager.getString("theme", "default")
        newRequest.header("X-APP-THEME", theme)

        val appAppearance = BasePreferencesManager.getString("app_appearance", "LIGHT")
        newRequest.header("X-APP-APPEARANCE", appAppearance)

        val systemApperanceTheme = BasePreferencesManager.getString("system_theme", "UNSPECIFIED")
        newRequest.header("X-SYSTEM-APPEARANCE", systemApperanceTheme)

        val locationToken = BasePreferencesManager.getString("x-location-token", "")
        if (locationToken.isNotEmpty()) {
            newRequest.header("x-location-token", locationToken)
        }

        // Adding header for talkback
        var isAccessibilityVoiceOverEnabled = false
        // Touch exploration being on is taken as the screen-reader signal. If looking up the
        // service fails, the flag stays false and the error is logged, so the header is still sent
        // as "0".
        val context: Context = ResourceUtils.getContext()
        try {
            val am = context.applicationContext?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            isAccessibilityVoiceOverEnabled = am?.isTouchExplorationEnabled ?: false
        } catch (e: Exception) {
            NetworkConfigHolder.communicator?.logException(e)
        }

        newRequest.header("X-Accessibility-Voice-Over-Enabled", if (isAccessibilityVoiceOverEnabled) "1" else "0")

        // The original method and body are set again before build(). proceed() passes the rebuilt
        // request to the next interceptor.
        return chain.proceed(newRequest.method(originalRequest.method, originalRequest.body).build())
    }
}
