package com.zomato.android.zcommons.utils

import androidx.annotation.DimenRes
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Spacing around a list item given as dimension resources, one for each side; the sides are read
 * in pixels when the list lays the item out.
 */
data class SpacingConfiguration(
    @DimenRes val startResId: Int,
    @DimenRes val endResId: Int,
    @DimenRes val topResId: Int,
    @DimenRes val bottomResId: Int
) : com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration {

    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset2(topResId)

    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset2(bottomResId)

    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset2(startResId)

    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset2(endResId)
}

/**
 * A [SpacingConfiguration] from dimension resources; a side that is not given gets no spacing.
 */
fun createSpacingConfiguration(
    @DimenRes start: Int = R.dimen.dimen_0,
    @DimenRes end: Int = R.dimen.dimen_0,
    @DimenRes top: Int = R.dimen.dimen_0,
    @DimenRes bottom: Int = R.dimen.dimen_0
): SpacingConfiguration = SpacingConfiguration(start, end, top, bottom)
