package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state

import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * keyCache is keyed by explicit cache key; apiParamsCache by pageKey, each holder then keyed by
 * ApiParams hash.
 */
data class CwCacheData(
    val keyCache: ConcurrentHashMap<Int, ICwResponseDataHolder> = ConcurrentHashMap(),
    val apiParamsCache: ConcurrentHashMap<Int, CwCachedDataHolder> = ConcurrentHashMap()
): Serializable {
    companion object {
        // Key under which the cache state of a page is kept in the app state
        fun getStateName(pageId: Int?): String = pageId?.let { "cache_state_$it" } ?: "cache_state"
    }
}
