/*
 * Runs monitoring, UI kit setup and splash preloading concurrently on the IO dispatcher, and
 * returns once all three finish. Because runInitTask catches failures, one failing task does not
 * cancel the others.
 */
package com.calvizo.consumerappsdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun initUiKitAndDependents(application: BaseConsumerApplication) {
    coroutineScope {
        arrayListOf(
            "MONITORING" to suspend { initMonitoring(application) },
            "UI_KIT" to suspend { initUiKit(application) },
            "SPLASH_PRELOAD" to suspend { preloadSplash(application) },
        ).map {
            async(Dispatchers.IO) { runInitTask(application, it) }
        }.awaitAll()
    }
}
