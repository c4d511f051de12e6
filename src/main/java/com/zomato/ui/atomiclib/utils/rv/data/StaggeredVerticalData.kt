/*
 * Describes a staggered vertical list item that carries its own child items and optional settings
 * for spans, a visibility threshold, spacing, overlap and the active video position, each
 * defaulting to null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Only spanCount is read-only; itemList and the other settings are var, so they can change after
 * construction.
 */
data class StaggeredVerticalData(val spanCount: Int? = null,
                                 var itemList: ArrayList<UniversalRvData>? = null,
                                 var minVisibilityPercentage: Float? = null,
                                 override var spacingConfiguration: SpacingConfiguration? = null,
                                 var overlappingViewDimension: OverlappingViewDimension? = null,
                                 var activeVideoItemPosition: Int? = null):
        UniversalRvData,
        RvItemHelper,
        SpacingConfigurationHolder,
        CompletelyVisibleScrollListener,
        LifecycleStateListenerData {
    /**
     * All four spacing getters hand this object to SpacingConfigurationHolder.SpacingCalculator
     * and return its result unchanged.
     */
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)
    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)
    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)
}
