package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing of the dialog's footer separators: a mini gap above and below the line, and the sides
 * left to the item decoration's own default.
 */
class SeparatorSpacingConfig : SpacingConfiguration {

    override fun getTopSpacing(): Int =
        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_mini)

    override fun getBottomSpacing(): Int =
        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_mini)

    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int = Int.MIN_VALUE
}
