package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Gives the item-selection grid the item at each position of the fragment's adapter, whose span
 * config decides how much of the row the item takes.
 */
class GridItemProvider(val fragment: ItemSelectionV2Fragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter.getItem(position)
    }
}
