/*
 * Gives the grid layout manager the item at each position. It reads the bottom sheet's adapter on
 * every call and returns null while that adapter is unset.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class V2FiltersItemLookup(private val fragment: V2FiltersBottomSheetFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
