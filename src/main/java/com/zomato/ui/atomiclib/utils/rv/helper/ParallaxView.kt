package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * An item view that moves its content with the list's scroll: [setParallaxOffset] gets the item's
 * position relative to the scroll, in item widths (0 when the item sits at the list's start).
 */
interface ParallaxView {
    fun setParallaxOffset(offset: Float)
}
