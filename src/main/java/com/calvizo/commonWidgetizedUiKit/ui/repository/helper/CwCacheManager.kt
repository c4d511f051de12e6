/*
 * Stores widget page responses in the cache held by the default preferences store, and checks
 * whether a cached entry may still be used. There are three write paths: fetchPage takes a parsed
 * response, cacheResponseWrapper takes a wrapper holding parsed or compressed data, and cachePage
 * takes a raw JSON string. Each resolves a cache config and dispatches CwCacheAction.Add, deciding
 * from the config's scope whether the entry is keyed by page or stored globally. Each write first
 * starts a "CACHE_METRICS" trace whose id is the ApiParams hash; cachePage stops it on its early
 * exits. containsValidCacheData reads entries back through CwCacheSelectors and judges their TTL
 * timestamps against the current time.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.helper

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorLogger
import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CompressedCwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.CompressedCwPageResponse
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.SerializedCwPageResponse
import com.calvizo.commonWidgetizedUiKit.service.cache.CwPageCacheWriter
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.constants.CwCacheState
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.CwCacheSelectors
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.performance.PerformanceManagers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

/**
 * Being its own CoroutineScope, the object runs every launch in cachePage on the context defined
 * at the bottom of the class.
 */
object CwCacheManager : CwPageCacheWriter, CoroutineScope {
    /**
     * Tags the trace as a PUT and then ends it. It finds the trace started by trackCacheMetrics
     * because both derive the same id from params.hashCode().
     */
    private fun trackCachePut(params: ApiParams) {
        val eventId = params.hashCode().toString()
        PerformanceManagers.jumboManager.putAttributes(
            eventId,
            mapOf(
                "URL" to params.url.toString(),
                "CACHE_OPERATION_TYPE" to "PUT",
                "CACHE_CONFIG_NA" to "CACHE_CONFIG_NA"
            )
        )
        PerformanceManagers.jumboManager.stopTrace(eventId)
    }

    private fun trackCacheMetrics(params: ApiParams) {
        val eventId = params.hashCode().toString()
        PerformanceManagers.jumboManager.startNamedTrace(eventId, "CACHE_METRICS")
    }

    /**
     * Stores a response that is already parsed; nothing is loaded here. A response whose isSuccess
     * is false or null is dropped after the trace starts. If the response, its pageConfig or its
     * cacheConfig is null, the default config is used. GLOBAL scope drops pageId so the entry is
     * shared across pages, while any other scope keeps the pageId as given, even if it is null.
     */
    override fun fetchPage(
        cwBasePageResponse: CwBasePageResponse,
        apiParams: ApiParams,
        pageId: Int?,
        onSuccess: ((Map<String, Any?>) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        trackCacheMetrics(apiParams)
        if (cwBasePageResponse.isSuccess != true) return
        val cacheConfig =
            cwBasePageResponse.response?.pageConfig?.cacheConfig ?: CwCacheConfig.createDefault()
        cacheConfig.let {
            // The value returned by dispatch is not used, so the caller does not wait for the
            // write; onSuccess and onError are how results come back.
            @Suppress("DeferredResultUnused")
            defaultPreferencesManager.dispatch(
                CwCacheAction.Add(
                    apiParams = apiParams,
                    response = cwBasePageResponse,
                    cacheConfig = it,
                    pageId = if (cacheConfig.scope == CacheScope.GLOBAL) null else pageId
                ),
                onSuccess,
                onError
            )
        }
    }

    /**
     * Branches on the runtime type of the wrapped data. Parsed data goes through fetchPage without
     * callbacks, compressed data is stored as its encoded string, and null is ignored.
     */
    fun cacheResponseWrapper(
        cwResponseWrapper: CwPageResponseWrapper,
        apiParams: ApiParams,
        pageId: Int?
    ) {
        when (val data = cwResponseWrapper.data) {
            is CwBasePageResponse -> {
                fetchPage(
                    cwBasePageResponse = data,
                    apiParams = apiParams,
                    pageId = pageId
                )
            }

            is CompressedCwBasePageResponse -> {
                // If encodedValue or its value is null, nothing is cached and no trace is started.
                data.encodedValue?.value?.let { stringResponse ->
                    val cacheConfig = when (val dataCacheConfig = data.cacheConfig) {
                        null -> CwCacheConfig.createDefault()
                        else -> dataCacheConfig
                    }
                    trackCacheMetrics(apiParams)
                    defaultPreferencesManager.dispatch(
                        CwCacheAction.Add(
                            apiParams = apiParams,
                            response = CompressedCwPageResponse(stringResponse),
                            cacheConfig = cacheConfig,
                            pageId = if (cacheConfig.scope == CacheScope.GLOBAL) null else pageId
                        )
                    )
                }
            }

            null -> {
                // Do nothing
            }
        }
    }

    fun cachePage(
        serializedCwResponse: String?,
        apiParams: ApiParams,
        pageId: Int? = null,
        cacheConfig: CwCacheConfig? = null
    ) {
        // The caller returns at once, and the parsing below runs on the IO dispatcher.
        launch {

            trackCacheMetrics(apiParams)
            // A null string ends the coroutine right after the trace has started.
            val rawResponse = serializedCwResponse ?: return@launch

            val successResponse: JSONObject? = try {
                val jsonObject = JSONObject(rawResponse)
                // getBoolean throws when "is_success" is missing or is not a boolean. The catch
                // below logs that case the same way as malformed JSON. For example, {"is_success":
                // false} yields null and reaches trackCachePut.
                if (jsonObject.getBoolean("is_success").not()) null
                else jsonObject
            } catch (ex: Exception) {
                ErrorLogger.logErrorMessage(
                    pageName = apiParams.url.orEmpty(),
                    throwable = ex,
                    type = "DESERIALIZATION",
                    errorMessage = "RESPONSE_CACHING_PUT_ERROR"
                )
                null
            }
            // Invalid JSON and an unsuccessful response both end here, with the trace closed.
            if (successResponse == null) {
                trackCachePut(apiParams)
                return@launch
            }
            // This matches the trace id used by trackCacheMetrics, so the sub-trace nests under
            // it.
            val requestHashcode = apiParams.hashCode().toString()

            var cwCacheConfig = cacheConfig

            // Without an explicit config, read it from the serialized response itself
            if (cwCacheConfig == null) {
                PerformanceManagers.jumboManager.startSubTrace(
                    requestHashcode,
                    subTraceName = "RESPONSE_CACHE_CONFIG_DESERIALIZATION",
                    "RESPONSE_CACHE_CONFIG_DESERIALIZATION"
                )
                try {
                    // If any level of response.page_config.cache_config is missing, this throws
                    // and cwCacheConfig stays null. The object is turned back into a string so
                    // Gson can map it onto CwCacheConfig.
                    val rawCwCacheConfig = successResponse.getJSONObject("response")
                        .getJSONObject("page_config")
                        .getJSONObject("cache_config").toString()
                    cwCacheConfig =
                        CommonsKitConfig.networkGson.fromJson(rawCwCacheConfig, CwCacheConfig::class.java)
                } catch (ex: Exception) {
                    ErrorLogger.logErrorMessage(
                        pageName = apiParams.url.orEmpty(),
                        throwable = ex,
                        type = "DESERIALIZATION",
                        errorMessage = "RESPONSE_CACHING_PUT_ERROR"
                    )
                }
                // The catch does not rethrow, so the sub-trace is stopped whether or not
                // extraction succeeded.
                PerformanceManagers.jumboManager.stopSubTrace(
                    requestHashcode,
                    "RESPONSE_CACHE_CONFIG_DESERIALIZATION"
                )
                // Unlike fetchPage, which falls back to CwCacheConfig.createDefault(), this path
                // gives up caching when no config can be read.
                if (cwCacheConfig == null) {
                    trackCachePut(params = apiParams)
                    return@launch
                }
            }
            // The raw string is stored as it came, wrapped in SerializedCwPageResponse. Only
            // PAGE_LEVEL scope keeps pageId here; GLOBAL and every other scope store the entry
            // without it.
            @Suppress("DeferredResultUnused")
            defaultPreferencesManager.dispatch(
                CwCacheAction.Add(
                    apiParams = apiParams,
                    response = SerializedCwPageResponse(rawResponse),
                    cacheConfig = cwCacheConfig,
                    pageId = if (cwCacheConfig.scope == CacheScope.PAGE_LEVEL) pageId else null
                )
            )
        }
    }

    /**
     * Finds an entry in this order: the dataHolder passed in, then the page-level entry when both
     * pageId and params are present, then the global entry when params is present. If none is
     * found, the result is false.
     */
    fun containsValidCacheData(
        dataHolder: ICwResponseDataHolder?,
        params: ApiParams?,
        pageId: Int?
    ): Boolean =
        let {
            dataHolder ?: when {
                pageId != null && params != null -> CwCacheSelectors.getCachedResponse(
                    pageId = pageId,
                    params = params,
                    store = defaultPreferencesManager.state
                )

                else -> null
            } ?: when {
                params != null -> CwCacheSelectors.getCachedResponse(
                    pageId = null,
                    params = params,
                    store = defaultPreferencesManager.state
                )

                else -> null
            }
        }
            ?.let { cachedResponse ->
                val cacheState = when {
                    (cachedResponse.cacheConfig.ttl?.hardExpiryTimeStampInMs ?: 0L) <
                            System.currentTimeMillis() -> CwCacheState.HARD_TTL_EXPIRED

                    (cachedResponse.cacheConfig.ttl?.softExpiryTimeStampInMs ?: 0L) <
                            System.currentTimeMillis() -> CwCacheState.SOFT_TTL_EXPIRED

                    else -> CwCacheState.VALID
                }
                // A missing ttl or timestamp counts as 0L, which is always in the past, so it
                // reads as hard-expired. The hard expiry is checked first. Example: hard = now +
                // 10 s and soft = now − 5 s gives SOFT_TTL_EXPIRED, so the method returns true and
                // schedules a removal.
                when (cacheState) {
                    CwCacheState.VALID -> true
                    CwCacheState.HARD_TTL_EXPIRED -> false
                    // Soft-expired data is still usable; the stale entry is removed in the background
                    CwCacheState.SOFT_TTL_EXPIRED -> {
                        // The removal runs on the process lifecycle scope, so it does not depend
                        // on the caller's lifetime. It uses the caller's params and pageId as
                        // given, not the key under which the entry was found or the dataHolder
                        // that was supplied.
                        ProcessLifecycleOwner.get().lifecycleScope.launch(
                            Dispatchers.IO + CommonUtils.exceptionHandler
                        ) {
                            defaultPreferencesManager.dispatch(
                                CwCacheAction.Remove(
                                    apiParams = params,
                                    pageId = pageId
                                )
                            )
                        }
                        true
                    }
                }
            } ?: false

    /**
     * A getter, so each access builds the context again: the IO dispatcher plus
     * CommonUtils.exceptionHandler, which receives failures thrown inside cachePage's coroutine.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + CommonUtils.exceptionHandler
}
