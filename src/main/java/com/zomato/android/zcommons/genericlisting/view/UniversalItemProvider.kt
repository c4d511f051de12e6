package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the span-aware grid layout manager read list items by index from the fragment's adapter,
 * and gives null when no adapter is set.
 */
class UniversalItemProvider(val fragment: GenericListingFragment): SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): UniversalRvData? = fragment.adapter?.getItem(index)
}
