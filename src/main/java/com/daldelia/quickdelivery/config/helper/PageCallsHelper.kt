/*
 * Builds API parameter sets for the feed page and for prefetching, passing each through
 * ApiParamHelper.mapParams before returning it. getPrefetchConfigData reads stored prefetch
 * entries from preferences under "prefetch_config_data", remaps each entry's params list, then
 * merges them with a built-in "empty_search" entry whose single path is /v1/layout/empty_search.
 */
package com.daldelia.quickdelivery.config.helper

import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.daldelia.quickdelivery.init.QuickDeliveryLib

object PageCallsHelper {

    fun getFeedApiParams(): ApiParams {
        val defaultActiveFeedApiParams = ApiParams("/v1/layout/feed")
        return updateApiParams(defaultActiveFeedApiParams)
    }

    /**
     * prefetchData is null when getObject finds nothing under the key, and in that case it is
     * handed to mergeMaps as null.
     */
    suspend fun getPrefetchConfigData(): Map<String, SecondaryConfigResponse.PrefetchConfigData>? {
        val prefetchData = getPreferences().getObject<Map<String, SecondaryConfigResponse.PrefetchConfigData>>(
            key = "prefetch_config_data"
        )?.mapValues { (_, prefetchConfigData) ->
            prefetchConfigData.copy(
                apiParamsList = prefetchConfigData.apiParamsList?.map {
                    updateApiParams(it)
                }
            )
        }

        // The SDK callbacks are read here but their values are not used
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        ConsumerAppSdkInit.getCallback().networkCallback
        val prefetchEnabledKey = "empty_search"
        val rawApiParams = listOf("/v1/layout/empty_search")
        // Each raw path becomes ApiParams and is mapped the same way as the stored entries, so
        // both maps given to mergeMaps carry mapped params.
        val apiParams = rawApiParams.map {
            updateApiParams(ApiParams(it))
        }
        return mergeMaps(
            mapOf(
                prefetchEnabledKey to SecondaryConfigResponse.PrefetchConfigData(apiParamsList = apiParams)
            ),
            prefetchData
        )
    }

    // Falls back to the given params when the helper returns none
    private fun updateApiParams(apiParams: ApiParams): ApiParams =
        ApiParamHelper.mapParams(apiParams) ?: apiParams
}
