/*
 * Defines a closed set of fixed device performance tiers as singleton objects. Each tier bundles
 * category ids, a ClassificationMultiplierData preset and a base limit. In every tier except
 * Standard, baseLimit equals multiplierData.count. Standard has a null count and a baseLimit of 1.
 */
package com.calvizo.calvizoCommonsKit.base.performance.droiddex

sealed class DevicePerformanceTier(
    @JvmField val categoryIds: IntArray,
    @JvmField val multiplierData: DeviceClassificationMultipliersData.ClassificationMultiplierData,
    @JvmField val baseLimit: Float
) {
    /**
     * Has the same multipliers as BasicPerformanceTier, with low 0 and high and excellent 1. The
     * count and base limit are 1 instead of 2.
     */
    object DefaultPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(1, 0),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 1f,
            low = 0f,
            average = null,
            high = 1f,
            excellent = 1f
        ),
        baseLimit = 1f
    )

    /**
     * Holds exactly the same values as FlagshipPerformanceTier. Multiplying count 100 by high and
     * excellent gives 150 and 200.
     */
    object PremiumPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(2),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 100f,
            low = null,
            average = null,
            high = 1.5f,
            excellent = 2f
        ),
        baseLimit = 100f
    )

    /**
     * The only tier with a null count, so baseLimit is its only numeric base. Only high and
     * excellent multipliers are set.
     */
    object StandardPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(0, 1, 3),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = null,
            low = null,
            average = null,
            high = 1.5f,
            excellent = 1.75f
        ),
        baseLimit = 1f
    )

    object HighPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(2),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 50f,
            low = null,
            average = null,
            high = 1.5f,
            excellent = 2f
        ),
        baseLimit = 50f
    )

    /**
     * With count 4, high gives 4 × 1.5 = 6 and excellent gives 4 × 2 = 8.
     */
    object MidPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(1, 3),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 4f,
            low = null,
            average = null,
            high = 1.5f,
            excellent = 2f
        ),
        baseLimit = 4f
    )

    object BasicPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(1, 0),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 2f,
            low = 0f,
            average = null,
            high = 1f,
            excellent = 1f
        ),
        baseLimit = 2f
    )

    /**
     * Sets low and average but leaves high null. With count 20, average gives 20 × 0.5 = 10 and
     * excellent gives 30.
     */
    object LowPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(1),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 20f,
            low = 0f,
            average = .5f,
            high = null,
            excellent = 1.5f
        ),
        baseLimit = 20f
    )

    object FlagshipPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(2),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 100f,
            low = null,
            average = null,
            high = 1.5f,
            excellent = 2f
        ),
        baseLimit = 100f
    )

    /**
     * Has the same multiplier pattern as LowPerformanceTier at half the count. Excellent gives 10
     * × 1.5 = 15.
     */
    object EntryPerformanceTier : DevicePerformanceTier(
        categoryIds = intArrayOf(1),
        multiplierData = DeviceClassificationMultipliersData.ClassificationMultiplierData(
            count = 10f,
            low = 0f,
            average = .5f,
            high = null,
            excellent = 1.5f
        ),
        baseLimit = 10f
    )
}
