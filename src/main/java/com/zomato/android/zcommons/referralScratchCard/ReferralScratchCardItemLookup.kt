/*
 * Gives the grid layout's span logic the item at each position from the fragment's adapter, or
 * null when there is no adapter.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReferralScratchCardItemLookup(val fragment: ReferralScratchCardFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
	override fun getItemAt(i: Int): Any? = fragment.adapter?.getItem(i)
}
