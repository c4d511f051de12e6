/*
 * Launches a prefetch job for each cached config entry whose key is not in excludePages and
 * replaces any job stored for that key in ConfigCall.prefetchJobs; coroutineScope makes the call
 * suspend until every launched job finishes.
 */
package com.daldelia.quickdelivery.config

import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun prefetchPagesPresentInPrefetchConfig(
    cachedPrefetchConfigData: Map<String, SecondaryConfigResponse.PrefetchConfigData>,
    excludePages: List<String>?
) = coroutineScope {
    val filteredConfigData =
        cachedPrefetchConfigData.filter { (pageType, _) ->
            !excludePages.orEmpty().contains(pageType)
        }
    for ((pageType, prefetchConfig) in filteredConfigData) {
        try {
            ConfigCall.prefetchJobs[pageType]?.cancel()
            ConfigCall.prefetchJobs[pageType] =
                launch {
                    ConfigCall.prefetchPage(prefetchConfig)
                }
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }
}
