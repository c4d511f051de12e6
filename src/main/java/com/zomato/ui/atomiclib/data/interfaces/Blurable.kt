package com.zomato.ui.atomiclib.data.interfaces

/**
 * A view that can blur itself, e.g. while a pager transformer moves it off centre; a radius of 0
 * means no blur.
 */
interface Blurable {
    fun applyBlur(blurRadius: Float)
}
