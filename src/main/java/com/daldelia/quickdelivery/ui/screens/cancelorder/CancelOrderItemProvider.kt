/*
 * Lets the grid layout manager read the item at a position from the cancel-order sheet's adapter,
 * and returns null when the sheet has no adapter.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CancelOrderItemProvider(val sheet: CancelOrderBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {

    override fun getItemAt(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
