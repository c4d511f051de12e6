/*
 * Looks up per-tier multipliers from the remote config key "device_classification_multipliers" and
 * scales them by the device performance level that DroidDex reports.
 * getClassificationMultiplierData parses the config through a lazily built JsonCache and picks the
 * block for a tier. If there is no such block, it uses the tier's own multiplierData.
 * getMultiplierForLevel maps the level for the tier's category ids to that block's matching field,
 * defaulting to 1.0f. getBaseMultiplier returns that value, and getWeightedMultiplier also
 * multiplies it by a count.
 */
package com.calvizo.calvizoCommonsKit.base.performance.droiddex

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.calvizo.droiddex.DroidDex
import com.calvizo.droiddex.constants.PerformanceLevel
import com.daldelia.quickdelivery.base.CompletionCallback
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib

object DevicePerformanceMultipliers {

    /** Parses "device_classification_multipliers" into its data; an unchanged value is not parsed again. */
    private val multipliersCache by lazy {
        CompletionCallback(10).invoke() as JsonCache<DeviceClassificationMultipliersData>
    }

    fun getWeightedMultiplier(type: DevicePerformanceTier): Float {
        val multiplierData = getClassificationMultiplierData(type)
        val result = getMultiplierForLevel(multiplierData, *type.categoryIds)
        // The config's count wins over the tier's baseLimit. For example, level HIGH with high =
        // 1.5, count null and baseLimit 4 gives 1.5 * 4 = 6.0f.
        return result * (multiplierData.count ?: type.baseLimit)
    }

    fun getBaseMultiplier(type: DevicePerformanceTier): Float {
        val multiplierData = getClassificationMultiplierData(type)
        return getMultiplierForLevel(multiplierData, *type.categoryIds)
    }

    fun getMultiplierForLevel(data: DeviceClassificationMultipliersData.ClassificationMultiplierData, vararg ids: Int): Float {
        val level = DroidDex.getPerformanceLevel(*ids)
        // Any level not listed here, and any listed level whose field is null, yields the neutral
        // 1.0f.
        return when (level) {
            PerformanceLevel.EXCELLENT -> data.excellent
            PerformanceLevel.HIGH -> data.high
            PerformanceLevel.AVERAGE -> data.average
            PerformanceLevel.LOW -> data.low
            else -> null
        } ?: 1.0f
    }

    fun getClassificationMultiplierData(type: DevicePerformanceTier): DeviceClassificationMultipliersData.ClassificationMultiplierData {
        // The commons kit callback is expected to be the quick delivery implementation
        (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).configProvider
        // The config is read on every call (and parsed again when it changed), so changes to
        // "device_classification_multipliers" take effect without a restart.
        val remoteConfig = AppConfigHelper.getRemoteConfig()
        val data = multipliersCache.fromJson(
            remoteConfig.remoteConfig.getString("device_classification_multipliers")
        )
        // A null parse result or a missing block falls back to type.multiplierData. Each tier
        // reads exactly one named block.
        return when (type) {
            DevicePerformanceTier.BasicPerformanceTier -> data?.productVideoPlayLimit
            DevicePerformanceTier.DefaultPerformanceTier -> data?.gridProductVideoPlayLimit
            DevicePerformanceTier.EntryPerformanceTier -> data?.viewCacheData
            DevicePerformanceTier.FlagshipPerformanceTier -> data?.videoCacheSizeDataInMbs
            DevicePerformanceTier.HighPerformanceTier -> data?.model3dCacheSizeDataInMbs
            DevicePerformanceTier.MidPerformanceTier -> data?.paginationPrefetchData
            DevicePerformanceTier.LowPerformanceTier -> data?.responseCacheData
            DevicePerformanceTier.StandardPerformanceTier -> data?.imageDprData
            DevicePerformanceTier.PremiumPerformanceTier -> data?.imageCacheSizeDataInMbs
        } ?: type.multiplierData
    }
}
