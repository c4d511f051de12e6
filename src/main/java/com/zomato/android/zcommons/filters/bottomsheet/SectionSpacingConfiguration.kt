/*
 * Spacing for a filter section row: a base gap on top, Int.MIN_VALUE at the bottom, and side gaps
 * that depend on whether the section has filters.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class SectionSpacingConfiguration(private val section: FilterSections) : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getLeftSpacing(): Int {
        // A section whose filterItemList is null or empty gets zero side spacing from dimen_0,
        // while one with at least one filter gets the base gap.
        return when {
            !(section.filterItemList.isNullOrEmpty()) -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            else -> ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
        }
    }

    override fun getRightSpacing(): Int {
        // Uses the same rule as the left side, so both sides always match.
        return when {
            !(section.filterItemList.isNullOrEmpty()) -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            else -> ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
        }
    }
}
