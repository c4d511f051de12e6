/*
 * Lets the grid layout manager's span configuration read the item at a position from the sheet's
 * adapter, or null when there is no adapter.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val sheet: GenericFormBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {

    override fun getItemAt(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
