package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * Page data that picks its own page-indicator look, as an indicator type (for example 1 for a
 * video page, 0 for any other).
 */
interface CustomIndicatorProvider {
    val customIndicatorType: Int
}
