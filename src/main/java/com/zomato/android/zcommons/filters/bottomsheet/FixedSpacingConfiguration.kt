/*
 * A spacing config that sets only a bottom gap, for items that need the same gap below them
 * regardless of their data.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Fixed bottom spacing; the other sides are left at Int.MIN_VALUE
 */
class FixedSpacingConfiguration : SpacingConfiguration {

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        // Looked up through ResourceUtils on every call rather than stored, so the value follows
        // the current resources.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }
}
