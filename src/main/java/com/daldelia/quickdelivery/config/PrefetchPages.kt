/*
 * Launches one prefetch job per entry of the prefetch config map in the receiver scope and stores
 * each job in ConfigCall.prefetchJobs under its key; errors are logged, not thrown.
 */
package com.daldelia.quickdelivery.config

import com.daldelia.quickdelivery.config.helper.PageCallsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun CoroutineScope.prefetchPages() {
    try {
        val prefetchConfigMap = PageCallsHelper.getPrefetchConfigData()
        for ((pageType, prefetchConfig) in prefetchConfigMap.orEmpty()) {
            try {
                // Cancelling first lets a newer call replace an older job for the same key.
                ConfigCall.prefetchJobs[pageType]?.cancel()
                ConfigCall.prefetchJobs[pageType] =
                    launch {
                        ConfigCall.prefetchPage(prefetchConfig)
                    }
            } catch (exception: Exception) {
                Timber.d(exception)
            }
        }
    } catch (exception: Exception) {
        Timber.d(exception)
    }
}
