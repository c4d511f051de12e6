package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * A pager adapter that picks the indicator drawing per item: 1 draws the plain indicator, anything
 * else (or null) the animated one.
 */
interface IndicatorAdapter {
    fun getItemIndicatorType(position: Int): Int?
}
