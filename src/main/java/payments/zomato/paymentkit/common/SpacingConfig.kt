/*
 * Supplies fixed item spacing in pixels: extra spacing on top, base spacing on the left and right,
 * and Int.MIN_VALUE for the bottom.
 */
package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import payments.zomato.paymentkit.R

class SpacingConfig : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        // Int.MIN_VALUE is returned as is, and no dimension resource is read for the bottom edge.
        return Int.MIN_VALUE
    }

    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
    }
}
