/*
 * Gives the span-config grid layout manager the fragment adapter's item at a position, so each
 * item can supply its own span layout.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericFaqSpanLookup(private val fragment: GenericFaqFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        // Null is returned when the adapter is null.
        return fragment.getAdapter()?.getItem(position)
    }
}
