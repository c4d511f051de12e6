/*
 * Supplies list-item spacing with no space above or below and an equal base-size inset on the left
 * and right.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class BaseSideSpacingConfiguration : SpacingConfiguration {
    override fun getTopSpacing(): Int = 0

    override fun getBottomSpacing(): Int = 0

    /**
     * Left and right read the same dimension resource, so the two insets always match.
     */
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
