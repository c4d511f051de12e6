/*
 * Supplies list-item spacing with no top, bottom or left space and a macro-size inset on the right
 * only.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MacroRightSpacingConfiguration : SpacingConfiguration {
    override fun getTopSpacing(): Int = 0

    override fun getBottomSpacing(): Int = 0

    override fun getLeftSpacing(): Int = 0

    /**
     * The value is read from the resource on every call rather than stored.
     */
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
