package com.zomato.commons.network.utils

/**
 * Helpers for the parts of a URL that NetworkUtils takes apart and puts back together.
 */
internal object UrlUtil {

    /**
     * A query key or value as it goes back into a URL: without the spaces that splitting a
     * hand-written query string can leave around it.
     */
    fun normalize(value: String): String = value.trim()
}
