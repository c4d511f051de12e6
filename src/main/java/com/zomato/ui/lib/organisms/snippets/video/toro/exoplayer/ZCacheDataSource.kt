package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

/**
 * The players' cache layer: reads come from [Factory.cache] when the bytes are there and from the
 * upstream factory otherwise, and what is read from upstream is written to the cache.
 */
object ZCacheDataSource {

    /** Makes cache-backed data sources; both [cache] and [upstreamFactory] must be set before use. */
    class Factory : DataSource.Factory {
        var cache: Cache? = null
        var upstreamFactory: DataSource.Factory? = null

        override fun createDataSource(): DataSource {
            val cache = checkNotNull(cache) { "ZCacheDataSource.Factory: no cache set" }
            val upstream = checkNotNull(upstreamFactory) { "ZCacheDataSource.Factory: no upstream factory set" }
            return CacheDataSource(cache, upstream.createDataSource(), CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }
}
