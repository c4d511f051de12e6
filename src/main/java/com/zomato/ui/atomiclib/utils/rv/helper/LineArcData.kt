package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * An item that LineArcItemDecoration draws a line with a rounded arc beside: drawn only when
 * arcColor is given, with a stroke of strokeWidth pixels, and closed off on the last item.
 */
interface LineArcData {
    val arcColor: Int?
    val strokeWidth: Float?
    val isOnLastItem: Boolean?
}
