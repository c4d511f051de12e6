/*
 * Lets the span-config grid layout manager read the sheet's adapter item at a position, and
 * returns null when the sheet has no adapter.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FiltersSpanLookup(private val sheet: FiltersBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
