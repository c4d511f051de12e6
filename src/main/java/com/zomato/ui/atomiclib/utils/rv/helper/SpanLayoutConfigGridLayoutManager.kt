/*
 * A GridLayoutManager whose real span count is the least common multiple of 1 through the
 * requested spanCount, so an item can fill any fraction of a row from 1/spanCount up to the whole
 * row. Each position's span comes from the provider's item when that item is an ItemSpanProvider,
 * which is given the full span count; otherwise the item fills the row. scrollEnabled switches
 * scrolling off in both directions.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

open class SpanLayoutConfigGridLayoutManager(
    context: Context?,
    spanCount: Int = 4,
    orientation: Int = VERTICAL,
    spanItemProvider: SpanItemProvider? = null,
) : GridLayoutManager(context, spanCount.lcm(), orientation, false) {

    /**
     * The form some callers use, naming the item provider [spanLayoutConfigProvider]: the items'
     * span configs decide how many of the grid's sections each item takes.
     */
    constructor(
        context: Context?,
        spanCount: Int = 4,
        spanLayoutConfigProvider: SpanItemProvider?,
        orientation: Int = VERTICAL
    ) : this(context, spanCount, orientation, spanItemProvider = spanLayoutConfigProvider)

    companion object NumberMath {
        fun Int.gcd(anotherNum: Int): Int {
            // Uses Euclid's method by remainders. For example, 4.gcd(6) recurses to 6.gcd(4) and
            // then 4.gcd(2), and returns 2.
            return if (this % anotherNum == 0)
                anotherNum
            else
                anotherNum.gcd(this % anotherNum)
        }

        // Least common multiple of all numbers from 1 to this value
        fun Int.lcm(): Int {
            var result = 1
            for (i in 1..this)
                // For example, 4.lcm() steps through 1, 2, 6 and 12, so the default grid has 12
                // spans. A spanCount of 0 or less gives 1.
                result = i * result / i.gcd(result)
            return result
        }
    }

    class AdapterSpanSizeLookup(val itemProvider: SpanItemProvider?, val defaultSpan: Int = 4.lcm()) : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return (itemProvider?.getItemAt(position) as? ItemSpanProvider)?.getItemSpan(defaultSpan) ?: defaultSpan
        }
    }

    interface SpanItemProvider{
        fun getItemAt(position: Int): Any?
    }

    init {
        spanSizeLookup = AdapterSpanSizeLookup(spanItemProvider, spanCount.lcm())
    }
    var scrollEnabled = true
    final override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    final override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
