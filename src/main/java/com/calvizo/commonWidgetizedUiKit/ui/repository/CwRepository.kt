/*
 * Loads widgetized page responses, first from a response cache held in the default preferences
 * manager's state and otherwise from the network or bundled JSON assets. It also keeps an
 * in-memory map of postback params keyed by request-url hash. fetchPageWithRefresh builds the
 * final params by merging those stored params with fetched ones, looks up the cache, loads the
 * page when needed and passes the result through the init callback's cachePage. Every successful
 * response then stores its postback and pagination params, so the next page request gets them
 * merged into its body.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository

import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.network.IResponseCachingDataHolder
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.getResponseByKey
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.getResponseByParams
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.calvizo.commonWidgetizedUiKit.ui.repository.transformer.CwDataTransformer
import com.calvizo.commonWidgetizedUiKit.utils.isResponseSuccessful
import com.zomato.commons.helpers.CommonUtils
import com.google.gson.JsonElement
import kotlinx.coroutines.delay
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper

/**
 * Generic over the Retrofit-style service class passed to the parent fetcher. pageId scopes cache
 * entries to a page, cachePageId is forwarded to the cachePage callback, and delayMillis only
 * delays cache hits.
 */
open class CwRepository<S : CwPageFetcherService>(
    clazz: Class<S>,
    val pageId: Int? = null,
    val cachePageId: Int? = null,
    val delayMillis: Long? = null,
    val dataTransformer: CwDataTransformer = CwDataTransformer()
) : ApiActionFetcher<CwBasePageResponse, S>(clazz) {
    /**
     * Used only to check whether a cached holder still has valid data before its response is read.
     */
    val cacheManager = CwCacheManager

    // Postback params keyed by the hash code of the request url
    val paginationCache = LinkedHashMap<Int, Map<String, Any>>()

    /**
     * Supplies extra body params that getFinalBodyParams merges on top of the stored postback
     * params.
     */
    private val apiParamsFetcher: ApiParamsFetcher by lazy { ApiParamHelper }

    /**
     * Makes no request and returns the init callback's fallback response, or null when no params
     * are given.
     */
    override suspend fun fetchPage(apiParams: ApiParams?): CwBasePageResponse? {
        return apiParams?.let {
            CwUiKitInit.cwUIKitInitCallback.getFallbackResponse(it)
        }
    }

    /**
     * Fetches the next page with the stored postback params merged into the body params
     * and stores the pagination data of the response.
     *
     * @param params The API parameters for the request
     * @return The response data or null if the request failed
     */
    override suspend fun submitRequest(
        params: ApiParams,
    ): CwBasePageResponse? {
        // Merge body params with this request's params
        val bodyParams = mergedBodyParams(params)
        // Only the copy carries the merged body; cachePageData below still derives its key from
        // the original params.
        val finalParams = params.copy(bodyParamsMap = bodyParams)

        // A failed request returns early and leaves paginationCache unchanged.
        val response = getPageData(finalParams) ?: return null

        cachePageData(
            params = params,
            pagination = response.response?.pagination,
            postbackParams = response.postbackParams,
            success = isResponseSuccessful(response)
        )

        return response
    }

    /**
     * Fetches page data, checking the cache first.
     * On a cache miss, a normal request goes through [getPageData]; with [forceRefresh]
     * the cached entries for the request are removed and the page is loaded from the API.
     * The response is then handed to the init callback for caching and its pagination
     * and postback params are stored.
     *
     * @param params The API parameters for the request
     * @param forceRefresh If true, drops the cached entries before loading from the API
     * @return The response data or null if the request failed
     */
    override suspend fun fetchPageWithRefresh(
        params: ApiParams?,
        forceRefresh: Boolean,
    ): CwBasePageResponse? {
        // Declared as var because the cachePage callback may replace the loaded response further
        // down.
        var response: CwBasePageResponse?
        val finalApiParams = getFinalApiParams(params) ?: return null

        // Returns null unless the params carry a cacheKeyHashCode, so such requests always fall
        // through to a load.
        response = getCachedResponse(finalApiParams)

        // If no cached response, fetch the page
        if (response == null) {
            response = if (!forceRefresh) {
                // getPageData tries the cache again, this time also matching by params, before
                // calling the API.
                getPageData(finalApiParams)
            } else {
                // Drop the cached responses for these params before fetching fresh data
                pageId?.let {
                    // Removes page-scoped entries only when this repository has a pageId; the
                    // dispatch below removes the entries without a page.
                    getDefaultPreferencesManager().dispatch(
                        CwCacheAction.Remove(finalApiParams, it)
                    )
                }
                getDefaultPreferencesManager().dispatch(
                    CwCacheAction.Remove(
                        apiParams = finalApiParams
                    )
                )
                // Passing false attaches the caching tag holder to the layout request, so the
                // fresh response carries these params and the pageId.
                getApiPageData(
                    params = finalApiParams,
                    forceRefresh = false
                )
            }
        }

        if (response == null) return null

        // Cache the page data using the callback
        response = CwUiKitInit.cwUIKitInitCallback.cachePage(
            baseResponse = response,
            params = finalApiParams,
            cachePageId = cachePageId
        ) ?: return null
        // Cache pagination and postback params
        cachePageData(
            params = finalApiParams,
            pagination = response.response?.pagination,
            postbackParams = response.postbackParams,
            success = isResponseSuccessful(response)
        )

        return response
    }

    /**
     * Does nothing for unsuccessful responses. It replaces the entry for the request's own url
     * with the response's postback params and removes it when there are none. Pagination data is
     * then staged under the next page's url. Example: request url hash H, postback {a:1}, next url
     * hash N, pagination postback {b:2} gives cache[H]={a:1} and cache[N]=old cache[N] plus {a:1,
     * b:2}.
     */
    fun cachePageData(
        params: ApiParams?,
        pagination: Pagination?,
        postbackParams: Map<String, JsonElement>?,
        success: Boolean
    ) {
        if (!success) return

        // A url that cannot be built falls back to key 0, so all such requests share one slot.
        val paginationKey = UrlUtils.buildFullUrl(params)?.hashCode() ?: 0

        paginationCache.remove(paginationKey)
        postbackParams?.let { paginationCache[paginationKey] = it }

        pagination?.let {
            cachePagination(
                pagination = it,
                postBackParams = postbackParams
            )
        }
    }

    /**
     * Later sources win on key conflicts: the existing entry for the next url, then the response
     * postback, then the pagination's own postback params.
     */
    fun cachePagination(
        pagination: Pagination,
        postBackParams: Map<String, Any>?,
    ) {
        // This entry is found later only if the next request's built url has the same hash; a
        // missing next url uses key 0.
        val cacheKey = pagination.nextUrl?.hashCode() ?: 0
        val mergedParams = paginationCache[cacheKey]?.toMutableMap() ?: LinkedHashMap()
        postBackParams?.let { mergedParams.putAll(it) }
        pagination.postbackParams?.let { mergedParams.putAll(it) }
        paginationCache[cacheKey] = mergedParams
    }

    override suspend fun provideRvList(data: CwBasePageResponse) =
        dataTransformer.provideRvList(data)

    /**
     * Works on a copy of the stored entry, so the cache is never changed here. Example: stored
     * {page:2, token:x} with request body {page:3} gives {page:3, token:x}.
     */
    fun mergedBodyParams(params: ApiParams?): MutableMap<String, Any> {
        val requestKey = UrlUtils.buildFullUrl(params)?.hashCode() ?: 0
        val paginationParams = paginationCache[requestKey]
        val baseParams = paginationParams?.toMutableMap() ?: LinkedHashMap()
        val currentParams = params?.bodyParamsMap

        // the request's own body params take precedence over the stored postback params
        return baseParams.apply {
            currentParams?.let { putAll(it) }
        }
    }

    /**
     * Page-level cache entries are cleared only when a pageId is set; the in-memory postback map
     * is always emptied.
     */
    fun clearAll() {
        paginationCache.clear()
        pageId?.let {
            getDefaultPreferencesManager().dispatch(
                CwCacheAction.RemoveAll(
                    pageId = it
                )
            )
        }
    }

    /**
     * Returns null when no url can be built. forceRefresh only controls whether a caching tag
     * holder is passed to the layout request.
     */
    suspend fun getApiPageData(
        params: ApiParams,
        forceRefresh: Boolean
    ): CwBasePageResponse? {
        val url = UrlUtils.buildFullUrl(params) ?: return null
        // A raw body takes precedence over the body map; GET requests ignore both.
        val body = params.body ?: params.bodyParamsMap ?: emptyMap<String, Any>()
        val tagData = if (forceRefresh) {
            null
        } else {
            object : IResponseCachingDataHolder {
                override fun getApiParams(): ApiParams = params
                override fun getPageId(): Int? = this@CwRepository.pageId
            }
        }
        // Layout urls go through the page service and the cachePage callback. All other urls yield
        // a raw JsonElement that the callback's transformResponse turns into a page response.
        return if (url.contains("/v1/layout")) {
            val cachePage = CwUiKitInit.cwUIKitInitCallback.cachePage(
                baseResponse = service.getPageData(
                    url = url,
                    body = body,
                    tag = tagData
                ),
                params = params,
                cachePageId = cachePageId
            )
            isResponseSuccessful(cachePage)
            cachePage
        } else {
            // Urls pointing to a .json file are read from the bundled assets
            val response = if (params.url?.endsWith(".json") == true) {
                // The asset is read using params.url as the file name, not the full url built
                // above.
                params.url
                    ?.let { fileName -> CommonsKitConfig.getApplicationContext().readAssetText(fileName) }
                    ?.let { CommonsKitConfig.gson.fromJson(it, JsonElement::class.java) }
            } else {
                // POST and PATCH send the body; every other method becomes a GET with an empty
                // query map.
                when (params.requestMethod) {
                    RequestMethodType.POST -> service.postResponse(url, body)
                    RequestMethodType.PATCH -> service.patchResponse(url, body)
                    else -> service.getResponse(url, HashMap())
                }
            }

            // A null raw response gives null without calling the transformer.
            val data = response?.let { CwUiKitInit.cwUIKitInitCallback.transformResponse(it, params) }
            isResponseSuccessful(data)
            data
        }
    }

    /**
     * Looks up a holder by cache key with this pageId, then by cache key without a page, then by
     * params with the pageId, then by params alone. A hit is returned only if it is valid,
     * successful and has non-empty snippets.
     */
    fun getCachedPageResponse(apiParams: ApiParams, pageId: Int?): CwBasePageResponse? {
        // One snapshot of the cache state is used for all four lookups.
        val cacheData = getDefaultPreferencesManager().state
        val holder: ICwResponseDataHolder? = apiParams.cacheKeyHashCode?.let { cacheKey ->
            getResponseByKey(cacheData, cacheKey, pageId)
                ?: getResponseByKey(cacheData, cacheKey, null)
        }
            ?: pageId?.let { getResponseByParams(it, apiParams, cacheData) }
            ?: getResponseByParams(null, apiParams, cacheData)

        // A missing or invalid holder returns null without removing anything.
        if (holder == null || !cacheManager.containsValidCacheData(holder, null, null)) return null

        val cachedResponse = holder.getResponse(apiParams)
        val shouldReturnResponse =
            cachedResponse != null && isResponseSuccessful(cachedResponse) && !CommonUtils.isNullOrEmpty(
                cachedResponse.response?.snippets
            )

        val cacheConfig = holder.cacheConfig

        // An unusable response is removed from the cache, and so is one marked for single use. The
        // pageId is passed only for page-level scope, so entries in other scopes are removed
        // without a page.
        if (!shouldReturnResponse || cacheConfig.shouldRemoveAfterUse == true) {
            getDefaultPreferencesManager().dispatch(
                CwCacheAction.Remove(
                    apiParams = apiParams,
                    cacheKey = apiParams.cacheKeyHashCode,
                    pageId = pageId.takeIf { cacheConfig.scope == CacheScope.PAGE_LEVEL }
                )
            )
        }

        return if (shouldReturnResponse) {
            cachedResponse
        } else {
            null
        }
    }

    /**
     * Open so subclasses can change the lookup. This version reads the cache only when the params
     * carry a cacheKeyHashCode.
     */
    open fun getCachedResponse(apiParams: ApiParams): CwBasePageResponse? {
        return apiParams
            .takeIf { it.cacheKeyHashCode != null }
            ?.let {
                getCachedPageResponse(apiParams, pageId)
            }
    }

    /**
     * Null params give null, which makes fetchPageWithRefresh return null.
     */
    suspend fun getFinalApiParams(apiParams: ApiParams?): ApiParams? {
        val finalApiParams = apiParams?.let {
            apiParams.copy(
                bodyParamsMap = getFinalBodyParams(apiParams)
            )
        }
        return finalApiParams
    }

    /**
     * If mergeMaps returns null, the stored postback params merged with the request body are used
     * unchanged.
     */
    suspend fun getFinalBodyParams(apiParams: ApiParams): Map<String, Any> {
        val bodyParams = mergedBodyParams(apiParams)
        val newParams = apiParamsFetcher.fetchParams(apiParams)
        return mergeMaps(bodyParams, newParams.bodyParamsMap) ?: bodyParams
    }

    /**
     * A cache hit is returned after the optional delay; a miss goes to the API with the caching
     * tag attached.
     */
    suspend fun getPageData(params: ApiParams): CwBasePageResponse? =
        getCachedPageResponse(params, pageId)
            ?.let {
                delayMillis?.let { delay(it) }
                it
            }
            ?: getApiPageData(params, false)
}
