package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor

/**
 * The video cache's evictor when the atomic lib is enabled (ExoPlayerVideoCaching.init): keeps the
 * cache within [maxBytes] by dropping the least recently used spans first.
 */
class VideoCacheEvictor(maxBytes: Long) : CacheEvictor by LeastRecentlyUsedCacheEvictor(maxBytes)
