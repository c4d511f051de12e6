/*
 * Lets the span grid layout manager read items from the sheet's adapter, returning null when no
 * adapter is set.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericBottomSheetItemProvider(val sheet: GenericBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }
}
