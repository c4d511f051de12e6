/*
 * Starts the three host analytics clients in parallel on the IO dispatcher, each via initClient,
 * waits for all of them, then hands the successful ones to AnalyticsManager together.
 */
package com.calvizo.consumerappsdk

import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.client.EventClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.initAnalyticsAndDependents(application: BaseConsumerApplication) {
    val deferredClients = mutableListOf<Deferred<EventClient?>>()
    val hostClientProviders = listOf<Pair<String, suspend () -> EventClient>>(
        "FIREBASE" to application::firebaseClient,
        "APPSFLYER" to application::appsflyerClient,
        "CLEVERTAP" to application::clevertapClient
    )
    for ((key, provider) in hostClientProviders) {
        val deferredClient = async(Dispatchers.IO) {
            initClient(application, key, provider)
        }
        deferredClients.add(deferredClient)
    }
    // Failed clients come back as null and are dropped; if all fail, an empty list is still
    // registered.
    deferredClients.awaitAll().filterNotNull().run {
        AnalyticsManager.addHostClients(ArrayList(this))
    }
}
