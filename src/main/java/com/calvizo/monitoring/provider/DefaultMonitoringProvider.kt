package com.calvizo.monitoring.provider

/**
 * Each monitor is created on first use from ProviderMemo.
 */
class DefaultMonitoringProvider {
    val memoryMonitoring by lazy(ProviderMemo::memoryProvider)
    val cpuMonitoring by lazy(ProviderMemo::cpuProvider)
    val batteryMonitoring by lazy(ProviderMemo::batteryProvider)
    val networkMonitoring by lazy(ProviderMemo::networkProvider)
    val storageMonitoring by lazy(ProviderMemo::storageProvider)
}
