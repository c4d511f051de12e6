/*
 * Configures Lottie with a custom network fetcher, timing the step and reporting any failure as a
 * startup error rather than throwing.
 */
package com.calvizo.consumerappsdk

import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.calvizo.analytics.core.CalvizoAnalytics
import com.daldelia.quickdelivery.network.lottie.CalvizoLottieNetworkFetcher
import timber.log.Timber

internal suspend fun BaseConsumerApplication.initLottie() {
    try {
        startPerformanceTrace("LOTTIE")
        Lottie.initialize(
            LottieConfig.Builder().apply {
                setNetworkFetcher(CalvizoLottieNetworkFetcher())
            }.build()
        )
    } catch (e: Throwable) {
        Timber.d(e)
        CalvizoAnalytics.getJumbo().trackEvent(StartupErrorEvent("LOTTIE", e))
    } finally {
        // Runs on failure too, so the LOTTIE trace is closed even when initialisation throws.
        endPerformanceTrace("LOTTIE")
    }
}
