/*
 * Lets the span-config grid layout manager read the sheet adapter's item at a position, or null
 * without an adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetItemLookup(private val sheet: BaseGenericBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int) = sheet.adapter?.getItem(position)
}
