/*
 * Supplies fixed item spacing for the FAQ curator list. Left, top and right are each
 * sushi_spacing_base, read through ResourceUtils on every call, while bottom returns
 * Integer.MIN_VALUE instead of a pixel size.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GenericFaqCuratorSpacingConfiguration : SpacingConfiguration {

    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return Integer.MIN_VALUE
    }
}
