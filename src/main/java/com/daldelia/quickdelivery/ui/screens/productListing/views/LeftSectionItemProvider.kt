package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Gives the grid's span lookup the left-section adapter's item at each position.
 */
class LeftSectionItemProvider(
    private val sheet: FiltersBottomSheet
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? =
        sheet.leftSectionAdapter.getItem(position)
}
