package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that knows the height (in pixels) its view is to take; null or Int.MIN_VALUE when the view
 * measures itself.
 */
interface ItemHeightProvider {
    val height: Int?
}
