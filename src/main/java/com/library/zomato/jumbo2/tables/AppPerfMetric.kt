package com.library.zomato.jumbo2.tables

/**
 * One row of the app performance table: what was measured (event and page), the app and device it
 * ran on, and the optional frame, CPU, memory, network and start-up blocks. JumboHelper writes it
 * as JSON; a null block is left out. Built with [Builder].
 */
class AppPerfMetric private constructor(builder: Builder) {
    val eventName: String? = builder.eventName
    val pageName: String? = builder.pageName
    val appType: String? = builder.appType
    val appVersion: String? = builder.appVersion
    val osVersion: String? = builder.osVersion
    val deviceName: String? = builder.deviceName
    val countryId: String? = builder.countryId
    val entityId: String? = builder.entityId
    val entityType: String? = builder.entityType
    val businessType: String? = builder.businessType
    val networkType: String? = builder.networkType
    val networkOperator: String? = builder.networkOperator
    val durationTaken: Long? = builder.durationTaken
    val frameInfo: FrameInfo? = builder.frameInfo
    val isDebug: Boolean? = builder.isDebug
    val cpuInfo: CpuInfo? = builder.cpuInfo
    val memoryInfo: MemoryInfo? = builder.memoryInfo
    val networkInfo: NetworkInfo? = builder.networkInfo
    val appStartupTimeInfo: AppStartupTimeInfo? = builder.appStartupTimeInfo

    /** Slow frames out of all frames drawn while the page was measured. */
    class FrameInfo(
        val slowFrames: Long,
        val frameCounts: Long,
    )

    /** Core counts, clock speed and the app's average CPU use relative to the device. */
    class CpuInfo(
        val totalCores: Int,
        val availableCores: Int,
        val clockSpeed: Long,
        val relAvgUsage: Double,
    )

    /** Memory figures of the app and the device at measuring time. */
    class MemoryInfo(
        val appMemory: Long,
        val availableOsMemory: Long,
        val nativeHeapFree: Long,
        val nativeAllocatedHeap: Long,
        val nativeHeapSize: Long,
        val privateWithSharedMemory: Long,
        val deviceRam: Long,
        val appMaxMemory: Long,
    )

    /** Network usage in KB, with the image and video cache hit ratios. */
    class NetworkInfo(
        val downloads: Long,
        val uploads: Long,
        val imageDownloads: Long,
        val videoDownloads: Long,
        val imageCacheUsage: Double,
        val videoCacheUsage: Double,
    )

    /** The durations of the app start-up stages. */
    class AppStartupTimeInfo(
        val dexLoadTime: Long,
        val appClassAttributesInitTime: Long,
        val contentProviderInitTime: Long,
        val appOnCreateTime: Long,
        val activityClassAttributesInitTime: Long,
        val activityPreOnCreateTime: Long,
        val activityOnCreateTime: Long,
    )

    /** Collects the fields one call at a time; each call returns the builder. */
    class Builder {
        var eventName: String? = null
        var pageName: String? = null
        var appType: String? = null
        var appVersion: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var countryId: String? = null
        var entityId: String? = null
        var entityType: String? = null
        var businessType: String? = null
        var networkType: String? = null
        var networkOperator: String? = null
        var durationTaken: Long? = null
        var frameInfo: FrameInfo? = null
        var isDebug: Boolean? = null
        var cpuInfo: CpuInfo? = null
        var memoryInfo: MemoryInfo? = null
        var networkInfo: NetworkInfo? = null
        var appStartupTimeInfo: AppStartupTimeInfo? = null

        fun eventName(eventName: String?) = apply { this.eventName = eventName }
        fun pageName(pageName: String?) = apply { this.pageName = pageName }
        fun appType(appType: String?) = apply { this.appType = appType }
        fun appVersion(appVersion: String?) = apply { this.appVersion = appVersion }
        fun osVersion(osVersion: String?) = apply { this.osVersion = osVersion }
        fun deviceName(deviceName: String?) = apply { this.deviceName = deviceName }
        fun countryId(countryId: String?) = apply { this.countryId = countryId }
        fun entityId(entityId: String?) = apply { this.entityId = entityId }
        fun entityType(entityType: String?) = apply { this.entityType = entityType }
        fun businessType(businessType: String?) = apply { this.businessType = businessType }
        fun networkType(networkType: String?) = apply { this.networkType = networkType }
        fun networkOperator(networkOperator: String?) = apply { this.networkOperator = networkOperator }
        fun durationTaken(durationTaken: Long?) = apply { this.durationTaken = durationTaken }
        fun frameInfo(frameInfo: FrameInfo?) = apply { this.frameInfo = frameInfo }
        fun isDebug(isDebug: Boolean?) = apply { this.isDebug = isDebug }
        fun cpuInfo(cpuInfo: CpuInfo?) = apply { this.cpuInfo = cpuInfo }
        fun memoryInfo(memoryInfo: MemoryInfo?) = apply { this.memoryInfo = memoryInfo }
        fun networkInfo(networkInfo: NetworkInfo?) = apply { this.networkInfo = networkInfo }
        fun appStartupTimeInfo(appStartupTimeInfo: AppStartupTimeInfo?) =
            apply { this.appStartupTimeInfo = appStartupTimeInfo }

        fun build() = AppPerfMetric(this)
    }
}
