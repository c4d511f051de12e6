package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Values are read once, when the object is first accessed, and kept afterwards.
 */
object CartStripDimensions {
    val bottomCartStripHeight = ResourceUtils.getDimension(R.dimen.qd_bottom_cart_strip_v3_height)
    val baseSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_42)
    /**
     * Pixel distance the floating view travels: extra spacing plus the 42 size.
     */
    val travelOffset = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) + baseSize
    val miniSpacing = ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_mini)

    /**
     * Pixel shifts between an image slot and its floating copy: 6 px along x and 9 px along y, the
     * same shifts the 3D strip applies to its target positions.
     */
    val imageHorizontalOffset = 6
    val imageVerticalOffset = 9
}
