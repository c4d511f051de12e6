/*
 * Lets a span-configured grid layout manager read the item at a position from the fragment's main
 * adapter, returning null when no adapter is set.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CrystalSpanItemProvider(
    val fragment: CrystalFragmentV3
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.universalAdapter?.getItem(position)
    }
}
