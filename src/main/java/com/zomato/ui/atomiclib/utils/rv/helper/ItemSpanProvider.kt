package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A grid item that says how many of the grid's spans it takes, given the total span count.
 */
interface ItemSpanProvider {

    var spanLayoutConfig: SpanLayoutConfig?

    fun getItemSpan(spanCount: Int): Int
}
