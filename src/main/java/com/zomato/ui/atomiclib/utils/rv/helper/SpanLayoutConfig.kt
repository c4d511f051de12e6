package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData

/**
 * Instances come only from the factories below; layoutSectionCount stays mutable so callers can
 * change the section count after creation.
 */
class SpanLayoutConfig private constructor(
    override var layoutSectionCount: Int?,
    override val layoutType: String?
) : ReadOnlySpanLayoutConfig() {

    /**
     * A config of [layoutSectionCount] sections in a [layoutType] layout; what either leaves null is
     * taken from [parentLayoutConfig], when one is given.
     */
    constructor(
        layoutSectionCount: Int?,
        layoutType: String?,
        parentLayoutConfig: SpanLayoutConfigData?
    ) : this(
        layoutSectionCount ?: parentLayoutConfig?.sectionCount,
        layoutType ?: parentLayoutConfig?.layoutType
    )

    companion object {
        // Method to create an instance of SpanLayoutConfig
        fun create(sectionCount: Int, layoutType: String?): SpanLayoutConfig {
            return SpanLayoutConfig(sectionCount, layoutType)
        }

        /** An item of a carousel that spans [sectionCount] sections, in the [layoutType] layout. */
        fun carouselLayout(sectionCount: Int, layoutType: String?): SpanLayoutConfig =
            create(sectionCount, layoutType)

        // Method to create an instance from SpanLayoutConfigData
        fun createFromData(parentLayoutConfig: SpanLayoutConfigData): SpanLayoutConfig {
            // A null sectionCount in the data passes through unchanged.
            return SpanLayoutConfig(parentLayoutConfig.sectionCount, parentLayoutConfig.layoutType)
        }
    }
}
