/*
 * Reducer for one page's response cache: it reads the page's CwCacheData from the app state,
 * applies only cache actions with a matching pageId, and returns that same object after changing
 * its maps in place. Responses with a cache key hash go to keyCache. All others are grouped by
 * page key into CwCachedDataHolder entries, keyed there by the params hash.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.modifiers

import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.getCacheData
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.CwCacheData
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.CwCachedDataHolder
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.calvizo.performance.PerformanceManagers

class CwCacheModifier(val pageId: Int? = null) : StateModifier() {

    /**
     * Must match CwCacheData.getStateName, because getCacheData reads the state under that key;
     * pageId 7 gives "cache_state_7".
     */
    override val name: String get() =
        pageId?.let { "cache_state_$it" } ?: "cache_state"

    override val defaultState: CwCacheData get() = CwCacheData()

    override fun reduce(appState: Map<String, Any>, action: Action): Any? {
        // Falls back to a new empty CwCacheData when the state has none yet, so the maps below
        // always exist.
        val cacheData = appState.getCacheData(pageId)
        // A null pageId matches only actions whose pageId is also null; every other action leaves
        // the data unchanged.
        if (action is CwCacheAction && action.pageId == pageId) {
            when (action) {
                is CwCacheAction.SetCache -> {
                    val cacheKeyHashCode = action.apiParams.cacheKeyHashCode
                    val cacheConfig = action.cacheConfig
                    val data = action.data
                    val apiParams = action.apiParams

                    if (cacheKeyHashCode != null) {
                        cacheData.keyCache[cacheKeyHashCode] = data
                    } else {
                        val apiParamCache = cacheData.apiParamsCache[apiParams.pageKey]
                            ?: CwCachedDataHolder().also {
                                cacheData.apiParamsCache[apiParams.pageKey] = it
                            }
                        // Keyed by the full params hash, so params that share a pageKey but differ
                        // elsewhere are cached as separate entries.
                        apiParamCache.setCwCachedResponse(
                            apiParams.url,
                            apiParams.hashCode(),
                            data,
                            isNonVolatile = cacheConfig.storageType == "non_volatile"
                        )
                    }

                    // The trace is identified by the params hash, and its attributes are attached
                    // before the trace is stopped.
                    val cacheTraceId = apiParams.hashCode().toString()
                    PerformanceManagers.getJumboManager().putAttributes(
                        cacheTraceId,
                        mapOf(
                            "URL" to apiParams.url.toString(),
                            "IS_COMPRESSED" to cacheConfig.compressionConfig?.shouldCompress.toString(),
                            "CACHE_OPERATION_TYPE" to "PUT"
                        )
                    )
                    PerformanceManagers.getJumboManager().stopTrace(cacheTraceId)
                }
                is CwCacheAction.Remove -> {
                    // Precedence is an explicit cacheKey, then the params' cache key hash, then
                    // the whole holder for the page key, which drops every response under it,
                    // volatile or not.
                    if (action.cacheKey != null) {
                        cacheData.keyCache.remove(action.cacheKey)
                    } else {
                        val cacheKeyHashCode = action.apiParams?.cacheKeyHashCode
                        if (cacheKeyHashCode != null) {
                            cacheData.keyCache.remove(cacheKeyHashCode)
                        } else if (action.apiParams != null) {
                            cacheData.apiParamsCache.remove(action.apiParams.pageKey)
                        }
                    }
                }
                is CwCacheAction.RemoveAll -> {
                    cacheData.keyCache.clear()
                    cacheData.apiParamsCache.clear()
                }
                // An Add carries a raw response; CwCacheActionHandler turns it into a SetCache.
                is CwCacheAction.Add -> Unit

                is CwCacheAction.RemoveVolatileCache -> {
                    // keyCache is cleared in full. Holders that have non-volatile entries keep
                    // only those, and all other holders are dropped; ConcurrentHashMap allows
                    // removal during forEach.
                    cacheData.keyCache.clear()
                    cacheData.apiParamsCache.forEach { (key, value) ->
                        if (value.containsNonVolatileCache()) {
                            value.removeVolatileCache()
                        } else {
                            cacheData.apiParamsCache.remove(key)
                        }
                    }
                }
            }
        }
        // Returned for unrelated actions too, so the state key keeps its existing object.
        return cacheData
    }
}
