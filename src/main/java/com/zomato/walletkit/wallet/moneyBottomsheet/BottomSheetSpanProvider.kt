/*
 * Lets the grid layout manager read span items from the sheet's adapter, returning null while the
 * sheet has no adapter.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetSpanProvider(private val sheet: ZMoneyBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? = sheet.adapter?.getItem(position)
}
