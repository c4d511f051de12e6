/*
 * Stores page responses in preferences so a request can be answered from a saved copy, keyed by
 * its URL plus any order and cart ids. Two maps work together: one maps a request key to a
 * response id, and the other maps that id to an expiry time in milliseconds and the JSON text.
 * saveFallbackResponse fills both maps. getFallbackResponse follows key to id to text, returns the
 * text only before expiry, and then schedules removal of expired entries. Both entry points do
 * nothing unless the secondary config lists one of two experiment ids with action "start".
 */
package com.daldelia.quickdelivery.common.helpers

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.utility.extensions.gson
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.commonWidgetizedUiKit.models.actions.ApiParamsMapping
import com.calvizo.commonWidgetizedUiKit.models.actions.FallbackResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.zomato.android.zcommons.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FallbackResponseHelper {

    private const val SHARED_PREFS_CACHE_KEY = "fallback_string_responses"
    private const val SHARED_PREFS_PARAMS_MAPPING_KEY = "api_param_fallback_response_mapping"

    /**
     * Serializes the read-modify-write of the response map between saving and cleanup.
     */
    private val responseMappingMutex = Mutex()

    /** The experiments that the last secondary config response carried, if one has arrived. */
    private val pullExperimentsData: SecondaryConfigResponse.ExperimentsData?
        get() = ConfigCall.secondaryConfigLiveData.value?.first?.experimentsData

    /**
     * Evaluated once, on first access; if the secondary config has not arrived by then, the
     * feature stays off for the life of the process.
     */
    private val featureEnabled by lazy {
        var enabled = false
        pullExperimentsData?.let {
            enabled = it.configs?.any { config ->
                !config?.id.isNullOrBlank() && listOf("5053", "5050")
                    .contains(config?.id) && config?.action?.equals("start") == true
            } ?: false
        }
        enabled
    }

    /**
     * Appends only order_id and cart_id, taken from the URL's own query and from queryParamsMap
     * (map entries win on duplicate keys). They are sorted so parameter order cannot change the
     * key; for example, order_id=7 and cart_id=3 give base + "::cart_id=3::order_id=7".
     */
    private fun buildCacheKey(apiParams: ApiParams?): String {
        var url = UrlUtils.buildUrlWithoutQuery(apiParams).orEmpty()
        val allQueryParams =
            UrlUtils.parseQueryParams(apiParams?.url.orEmpty()) + (apiParams?.queryParamsMap
                ?: mapOf<String, String>())

        allQueryParams.filter { listOf("order_id", "cart_id").contains(it.key) }.entries.map {
            "${it.key}=${it.value}"
        }.sorted().forEach { url += "::$it" }

        return url
    }

    suspend fun putResponseMapping(
        value: HashMap<String, Pair<Long, String>>
    ) {
        // Replaces the whole stored map under a single preference key.
        getPreferences().saveObject(SHARED_PREFS_CACHE_KEY, value)
    }

    suspend fun putApiParamsMapping(
        value: HashMap<String, String>
    ) {
        getPreferences().saveObject(SHARED_PREFS_PARAMS_MAPPING_KEY, value)
    }

    suspend fun getApiParamsMapping() = getPreferences()
        .getObject<HashMap<String, String>>(
            SHARED_PREFS_PARAMS_MAPPING_KEY
        ) ?: HashMap()

    /**
     * A missing stored map becomes an empty mutable map, so callers can add to it directly.
     */
    suspend fun getResponseMapping() = getPreferences()
        .getObject<HashMap<String, Pair<Long, String>>>(
            SHARED_PREFS_CACHE_KEY
        ) ?: HashMap()

    // Drops cached responses whose ttl has passed
    private fun cleanup() {
        // Launched on the process scope, so it outlives the caller; any exception goes to the
        // shared handler.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO + CommonUtils.exceptionHandler) {
            responseMappingMutex.withLock {
                val responseMapping = getResponseMapping()
                val now = System.currentTimeMillis()
                // The first element of each pair is the expiry time; entries at or past it are
                // dropped.
                responseMapping.entries.removeAll { now >= it.value.first }
                putResponseMapping(responseMapping)
            }
        }
    }

    suspend fun getFallbackResponse(apiParams: ApiParams): CwBasePageResponse? {
        var responseString: String? = null
        if (!featureEnabled) return null

        // No fallback is given while the device reports no network connection.
        if (!NetworkHelper.isNetworkConnected()) return null

        val key = apiParams.let { buildCacheKey(apiParams) }
        val apiParamsMap = getApiParamsMapping()

        apiParamsMap[key]?.let { responseId ->
            getResponseMapping()[responseId]?.let { value ->
                val (ttl, responseString1) = value
                // Strictly before expiry; stale entries are treated as absent here and pruned
                // later by cleanup.
                if (System.currentTimeMillis() < ttl) {
                    responseString = responseString1
                }
            }
        }

        val response = responseString?.let { gson.fromJson(it, CwBasePageResponse::class.java) }

        // Runs after every lookup that passed the gates, hit or miss, and is not awaited.
        cleanup()

        return response
    }

    suspend fun saveFallbackResponse(
        responses: Map<String, FallbackResponse?>?,
        mapping: List<ApiParamsMapping>?
    ) {
        if (!featureEnabled) return

        val responseMap = getApiParamsMapping()
        // Mappings without a responseKey are skipped, and a later mapping for the same key
        // overwrites an earlier one.
        mapping?.forEach {
            it.responseKey?.let { responseKey ->
                responseMap[buildCacheKey(it.apiParams)] = responseKey
            }
        }

        // Holding the lock stops cleanup from writing back an older copy between this read and the
        // write.
        responseMappingMutex.withLock {
            val prevMap = getResponseMapping()
            responses?.mapNotNull { entry ->
                val key = entry.key
                val value = entry.value

                // Expiry is now plus ttl, so ttl 60000 at now 1,000,000 gives 1,060,000, and a
                // null ttl never expires. Entries without a response string leave any earlier
                // entry in place.
                val preValue = value?.responseString?.let {
                    prevMap.put(key, (value.ttl?.toLong()?.plus(
                        System.currentTimeMillis())
                        ?: Long.MAX_VALUE) to it)
                }

                preValue
            }

            putApiParamsMapping(responseMap)
            putResponseMapping(prevMap)
        }
    }
}
