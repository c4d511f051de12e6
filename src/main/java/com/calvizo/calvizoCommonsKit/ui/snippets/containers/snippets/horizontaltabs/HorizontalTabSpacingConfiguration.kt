/*
 * Supplies per-side item spacing for the tab container's content. The tab's layout config is
 * looked up again on every getter call, so each side reflects the container data held at that
 * moment.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Gives spacing taken from the tab at the given index in the container's current data.
 */
class HorizontalTabSpacingConfiguration(
    private val container: HorizontalTabContainerView,
    private val position: Int
) : SpacingConfiguration {

    /**
     * Null when currentData or tabsData is absent or when position is outside the list. Each
     * getter then uses dimen_0.
     */
    private val spacingLayoutConfig: LayoutConfigData?
        get() {
            val currentData = container.currentData
            return currentData?.tabsData
                ?.let { CommonUtils.getOrNull(position, it) }
                ?.spacingLayoutConfig
        }

    /**
     * Config paddings are dimension resource ids that are converted to pixels. Start maps to left
     * and end to right.
     */
    override fun getLeftSpacing() = ResourceUtils.getDimensionPixelOffset(
        spacingLayoutConfig?.paddingStart ?: R.dimen.dimen_0
    )

    override fun getTopSpacing() = ResourceUtils.getDimensionPixelOffset(
        spacingLayoutConfig?.paddingTop ?: R.dimen.dimen_0
    )

    override fun getRightSpacing() = ResourceUtils.getDimensionPixelOffset(
        spacingLayoutConfig?.paddingEnd ?: R.dimen.dimen_0
    )

    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(
        spacingLayoutConfig?.paddingBottom ?: R.dimen.dimen_0
    )
}
