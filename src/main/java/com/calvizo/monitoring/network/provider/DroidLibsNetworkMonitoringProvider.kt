package com.calvizo.monitoring.network.provider

import com.calvizo.monitoring.network.NetworkMetrics
import okhttp3.Interceptor

class DroidLibsNetworkMonitoringProvider {
    @Suppress("RedundantExplicitType")
    internal val reporter: NetworkMetrics = NetworkMetrics
    /**
     * The interceptors that measure the network calls; monitoring start-up adds to it, and each
     * tag's network client takes all of them.
     */
    val interceptors: MutableList<Interceptor> = mutableListOf()
}
