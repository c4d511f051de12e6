/*
 * Joins the encoded path and query, for example /v1/items?page=2; with no query it gives
 * /v1/items.
 */
package com.calvizo.monitoring.network.extensions

import okhttp3.Request

internal fun Request.buildEncodedPathWithQuery() = url.encodedPath + url.encodedQuery?.let { "?$it" }.orEmpty()
