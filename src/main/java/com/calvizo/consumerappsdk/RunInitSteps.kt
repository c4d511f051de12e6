/*
 * Launches four labelled steps concurrently on the IO dispatcher, each through initStep, so their
 * failures are recorded rather than thrown. Quick-delivery config runs on the main dispatcher
 * without that wrapper, so its exception reaches awaitAll.
 */
package com.calvizo.consumerappsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend inline fun BaseConsumerApplication.runInitSteps(scope: CoroutineScope) {
    listOf<Pair<String, suspend () -> Unit>>(
        Pair("NOTIFICATION") { initFirebaseAndCleverTapNotifications() },
        Pair("JUMBO_SESSION") { this.initJumboZcommonsAndChat() },
        Pair("PAYMENTS") { initPayments() },
        Pair("ZOMATO_WALLET") { initZomatoWallet() }
    ).map { (label, step) ->
        scope.async(Dispatchers.IO) {
            initStep(label) { step() }
        }
    }.plus(
        scope.async(Dispatchers.Main.immediate) { initQuickDeliveryConfig() }
    ).awaitAll()
}
