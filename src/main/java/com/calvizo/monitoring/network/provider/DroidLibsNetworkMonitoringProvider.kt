package com.calvizo.monitoring.network.provider

import com.calvizo.monitoring.network.NetworkMetrics
import okhttp3.Interceptor

class DroidLibsNetworkMonitoringProvider {
    @Suppress("RedundantExplicitType")
    val reporter: NetworkMetrics = NetworkMetrics
    /**
     * Built on first access and shared through NetworkProviderMemo.
     */
    val interceptors: List<Interceptor> by lazy(NetworkProviderMemo::rspInterceptors)
}
