/*
 * Parses, decodes and assembles URLs on top of Android's Uri. buildFullUrl fills path placeholders
 * in an ApiParams url and forces a leading slash. It then merges the query already in that path
 * with the ApiParams query map and appends the merged set to the query-free path as a key-sorted,
 * encoded string. Parsing helpers log failures through Timber and return null rather than throw.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.net.Uri
import androidx.core.net.toUri
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.zomato.commons.helpers.CommonUtils
import java.net.URLDecoder
import java.util.TreeMap
import timber.log.Timber

object UrlUtils {
    private val SUPPORTED_SCHEMES = arrayOf("http", "https")

    fun Uri.appendQueryParams(
        queryParams: Map<String, String>?,
    ): Uri {
        // New pairs go after existing ones, so a key already present appears twice instead of
        // being replaced.
        val builder = buildUpon()
        queryParams?.let { params ->
            params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        }
        return builder.build()
    }

    fun parseUrlSafely(url: String): Uri? {
        return try {
            // Decoding happens before parsing, so "/a%3Fb" turns into "/a?b" and gains a query.
            val decodedUrl = decodeUrl(url) ?: return null
            decodedUrl.toUri()
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    fun decodeUrl(url: String): String? {
        return try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            Timber.e(e.message)
            Timber.d(e)
            null
        }
    }

    fun parseQueryParams(url: String): LinkedHashMap<String, String> {
        val uri = url.toUri()
        val queryParams = LinkedHashMap<String, String>()

        for (name in uri.queryParameterNames) {
            // An unreadable value becomes an empty string; for repeated names only the first value
            // is kept.
            queryParams[name] = uri.getQueryParamSafely(name).orEmpty()
        }

        return queryParams
    }

    fun Uri.getQueryParamSafely(key: String): String? =
        try {
            getQueryParameter(key)
        } catch (e: Exception) {
            Timber.d(Throwable(e))
            null
        }

    fun buildFullUrl(params: ApiParams?): String? {
        val urlPath = params.resolveUrlPath() ?: return null

        // Without extra params the resolved path returns as is, with its own query left unsorted.
        val queryParams = params?.queryParamsMap?.takeIf { it.isNotEmpty() } ?: return urlPath

        val existingParams = parseQueryParams(urlPath).toMutableMap()

        // ApiParams values win on duplicate keys: "/a?x=1" with x=2 yields "/a?x=2".
        existingParams.putAll(queryParams)

        val baseUrl = buildUrlWithoutQuery(params)

        return "$baseUrl?${TreeMap(existingParams).toSortedQueryString()}"
    }

    private fun ApiParams?.resolveUrlPath(): String? =
        this?.url?.let { rawUrl ->

            var resolved = rawUrl
            // Placeholders are replaced literally; e.g. "users/{id}" with id=7 becomes "/users/7",
            // and placeholders with no matching entry stay.
            this?.pathParamsMap?.forEach { (key, value) ->
                resolved = resolved.replace("{$key}", value)
            }

            resolved.takeIf { it.startsWith("/") } ?: "/$resolved"
        }

    // Drops the last path segment when it is numeric
    fun normalizeUrlPath(urlWithoutQuery: String): String =
        if (with(CommonUtils) { urlWithoutQuery.substringAfterLast("/").isNumeric() }) {
            // "/orders/42" becomes "/orders"; the url itself is the fallback when there is no
            // slash.
            urlWithoutQuery.substringBeforeLast("/", urlWithoutQuery)
        } else {
            urlWithoutQuery
        }

    /** The resolved path of [params] with its query dropped; null when there is no url. */
    fun buildUrlWithoutQuery(params: ApiParams?): String? = params.resolveUrlPath()?.let { stripQuery(it) }

    fun stripQuery(url: String): String = url.toUri().buildUpon().clearQuery().build().toString()

    private fun String.appendQuery(queryParams: LinkedHashMap<String, String>): String =
        if (queryParams.isNotEmpty()) "$this?${queryParams.toSortedQueryString()}" else this

    fun String.ensureScheme(): String =
        if (SUPPORTED_SCHEMES.any { startsWith("$it://", ignoreCase = true) }) {
            this
        } else {
            "https://$this"
        }

    /**
     * Keys and values are encoded as they are joined, so "&" or "=" inside a value stays in it.
     */
    fun Map<String, String>.toSortedQueryString(): String =
        TreeMap(this).entries.joinToString("&") {
            "${Uri.encode(it.key)}=${Uri.encode(it.value)}"
        }
}
