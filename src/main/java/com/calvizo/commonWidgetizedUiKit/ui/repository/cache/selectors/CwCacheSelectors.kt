package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.CwCacheData
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder

/**
 * A missing or wrongly typed slot yields a fresh empty CwCacheData that is not stored, so writes
 * to it are lost.
 */
fun Map<String, Any?>.getCacheData(pageId: Int?): CwCacheData =
    this[CwCacheData.getStateName(pageId)] as? CwCacheData ?: CwCacheData()

fun Map<String, Any?>.getCachedResponse(
    pageId: Int?,
    apiParams: ApiParams,
): ICwResponseDataHolder? {
    // Lookups use the modified params, so both pageKey and hash must come from the same
    // transformed object; a null result or a null pageKey finds no cached response.
    val apiParams1 = CommonsKitConfig.getCallbacks().getCommonHelper().mapParams(apiParams)
    val pageKey = apiParams1?.pageKey ?: return null
    return getCacheData(pageId).apiParamsCache[pageKey]
        ?.getCwCachedResponse(apiParams1?.hashCode() ?: 0)
}

fun Map<String, Any?>.getResponseByKey(
    cacheKey: Int,
    pageId: Int?,
): ICwResponseDataHolder? = getCacheData(pageId).keyCache[cacheKey]

/** The cached response for the params, with the store's state map passed first. */
fun getResponseByParams(pageId: Int?, apiParams: ApiParams, store: Map<String, Any?>): ICwResponseDataHolder? =
    store.getCachedResponse(pageId, apiParams)

/** The response cached under the key, with the store's state map passed first. */
@JvmName("getResponseByKeyFromStore")
fun getResponseByKey(store: Map<String, Any?>, cacheKey: Int, pageId: Int?): ICwResponseDataHolder? =
    store.getResponseByKey(cacheKey, pageId)

/**
 * The selectors in the form callers from Java-style code use: the store's state map is passed
 * as an argument instead of being the receiver.
 */
object CwCacheSelectors {
    fun getCachedResponse(pageId: Int?, params: ApiParams, store: Map<String, Any?>): ICwResponseDataHolder? =
        store.getCachedResponse(pageId, params)

    fun getResponseByKey(store: Map<String, Any?>, cacheKey: Int, pageId: Int?): ICwResponseDataHolder? =
        store.getResponseByKey(cacheKey, pageId)
}
