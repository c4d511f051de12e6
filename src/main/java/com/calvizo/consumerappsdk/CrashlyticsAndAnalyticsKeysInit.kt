/*
 * Starts three named key-setup steps concurrently on Dispatchers.IO and suspends until every one
 * completes.
 */
package com.calvizo.consumerappsdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Initialises Crashlytics and Firebase Analytics keys in parallel. */
internal suspend fun BaseConsumerApplication.initCrashlyticsAndAnalyticsKeys() = coroutineScope {
    // runKeyStep catches each step's failure, so one failing step never cancels its siblings or
    // the caller's scope.
    listOf<Pair<String, suspend () -> Unit>>(
        Pair("FIREBASE_INSTANCE_ID") { setupFirebaseInstanceId() },
        Pair("ANDROID_ID") { syncAndroidIdToAnalytics() },
        Pair("USER_ID") { setUserAndAdvIdKeys() }
    )
        .map { job -> async(Dispatchers.IO) { runKeyStep(job) } }
        .awaitAll()
}
