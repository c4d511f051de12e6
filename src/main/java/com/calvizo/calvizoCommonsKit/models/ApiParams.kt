package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defines all possible parameters that can be attached to an API call.
 *
 */
data class ApiParams(
    /**
     * The URL of the API endpoint.
     */
    @SerializedName("url") @Expose val url: String? = null,
    /**
     * The HTTP request method (e.g., GET, POST).
     */
    @SerializedName("request_method") @Expose val requestMethod: RequestMethodType? = RequestMethodType.GET,
    /**
     * A map of values to replace placeholders in the URL's path.
     */
    @SerializedName("path_params") @Expose val pathParamsMap: Map<String, String>? = null,
    /**
     * A map of key-value pairs to be appended as a query string to the URL.
     */
    @SerializedName("query_params") @Expose val queryParamsMap: Map<String, String>? = null,
    /**
     * A map of key-value pairs for the request body.
     */
    @SerializedName("body_params") @Expose val bodyParamsMap: Map<String, Any>? = null,
    /**
     * A custom key for caching the response of this API call.
     */
    @SerializedName("cache_key") @Expose val _cacheKey: String? = null,
    /**
     * A flag indicating whether a loading indicator should be shown during the API call.
     */
    @SerializedName("show_loader") @Expose val showLoader: Boolean = true,

    val body: Any? = null,
    /**
     * When set, overrides whether the page asks the backend for a native-layout fallback.
     */
    @SerializedName("request_fallback_to_native_layout") @Expose val requestFallbackToNativeLayout: Boolean? = null,
    /**
     * When set, tells whether the page's analytics handle this call (set from PdpActivity's launch).
     */
    @SerializedName("is_handled_according_to_page_analytics") @Expose val isHandledAccordingToPageAnalytics: Boolean? = null,
) : Serializable {

    /**
     * Null when no cache key is set, so callers can tell an absent key from one that merely hashes
     * to zero.
     */
    val cacheKeyHashCode: Int?
        get() = _cacheKey?.hashCode()

    /**
     * Entries from queryParamsMap override same-named query parameters already in the url, because
     * the right-hand map wins on key clashes in Kotlin map addition.
     */
    val combinedQueryParamsMaps: Map<String, String>
        get() = (url?.let { UrlUtils.parseQueryParams(it) }.orEmpty() + queryParamsMap.orEmpty())

    /**
     * A key identifying the page of this API call.
     */
    val pageKey: Int
        get() {
            // Query parameters are dropped and the path normalized, so calls to one page that
            // differ only in query string share a pageKey; a null URL hashes to zero.
            return UrlUtils.buildUrlWithoutQuery(this)
                ?.let { UrlUtils.normalizeUrlPath(it) }.hashCode()
        }

    /**
     * Generates a hash code from the full URL, request method, body params, body and cache key.
     */
    override fun hashCode(): Int {
        // Only the full URL, method, body params, body and cache key feed the hash, which keeps it
        // consistent with equals, since every field hashed here is also compared there.
        val properties = mutableListOf<Any?>().apply {
            add(UrlUtils.buildFullUrl(this@ApiParams))
            add(requestMethod)
            add(bodyParamsMap)
            add(body)
            add(_cacheKey)
        }
        return hashCombine(*properties.toTypedArray())
    }

    /**
     * Compares this object with another to check for equality.
     * @param other The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Path and query maps are compared separately rather than via the built URL, and
        // showLoader counts, so two calls differing only in loader visibility are unequal.
        if (this === other) return true
        if (other !is ApiParams) return false

        if (url != other.url) return false
        if (requestMethod != other.requestMethod) return false
        if (pathParamsMap != other.pathParamsMap) return false
        if (queryParamsMap != other.queryParamsMap) return false
        if (bodyParamsMap != other.bodyParamsMap) return false
        if (_cacheKey != other._cacheKey) return false
        if (showLoader != other.showLoader) return false

        if (body != other.body) return false

        return true
    }
}
