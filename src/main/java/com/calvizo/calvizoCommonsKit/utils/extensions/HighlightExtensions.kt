package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData

/**
 * Whether these highlights stack as a column: a card row shows the first highlight alone, so a
 * list of more than one is the vertical kind that opens in full on tap.
 */
fun List<HorizontalMediaTextData>.isVerticalOrientation(): Boolean = size > 1
