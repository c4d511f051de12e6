package com.zomato.ui.atomiclib.utils.rv.helper

interface SpanLayoutConfigOwner : ItemSpanProvider {
    override var spanLayoutConfig: SpanLayoutConfig?

    override fun getItemSpan(spanCount: Int): Int {
        // A section count of 0 divides by zero; null means full width.
        return spanCount/(spanLayoutConfig?.layoutSectionCount ?: 1)
    }
}
