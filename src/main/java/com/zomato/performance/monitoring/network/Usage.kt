/*
 * Holds the downloaded and uploaded bytes and the elapsed milliseconds measured for one scope,
 * which callers update in place, plus image and video cache counts.
 */
package com.zomato.performance.monitoring.network

/**
 * Network usage of a particular scope (activity / app)
 */
internal data class Usage(
    var downloads: Long = 0L,
    var uploads: Long = 0L,
    var timeTaken: Long = 0L,
) {

    data class CacheUsage(
        val hits: Long = 0L,
        val misses: Long = 0L
    ) {

        fun hitRatio(): Double {
            // No lookups give 0.0; 3 hits and 1 miss give 0.75.
            if (hits + misses == 0L) return 0.0
            return hits.toDouble() / (hits + misses)
        }

        override fun toString(): String {
            return "CacheUsage(hit=${hits}, miss=${misses})"
        }

    }

    val imageCacheUsage = CacheUsage()
    val videoCacheUsage = CacheUsage()

}
