package com.zomato.ui.atomiclib.utils.rv.helper

interface SpanLayoutConfigOwner : ItemSpanProvider {
    override var spanLayoutConfig: SpanLayoutConfig?

    override fun getItemSpan(spanCount: Int): Int {
        return SpanCountAdjuster.adjustSpanCount(this, spanCount)
    }

    /**
     * The span of an owner's item out of spanCount, for owners that override getItemSpan and
     * still want the default.
     */
    object SpanCountAdjuster {
        @JvmStatic
        fun adjustSpanCount(owner: SpanLayoutConfigOwner, spanCount: Int): Int {
            // A section count of 0 divides by zero; null means full width.
            return spanCount/(owner.spanLayoutConfig?.layoutSectionCount ?: 1)
        }
    }
}
