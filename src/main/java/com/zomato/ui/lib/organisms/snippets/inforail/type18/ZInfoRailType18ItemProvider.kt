/*
 * Lets the span-based grid layout manager look up the item at a position in the given snippet's
 * adapter.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ZInfoRailType18ItemProvider(val snippet: ZInfoRailType18) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    /**
     * Yields null when the snippet has no adapter.
     */
    override fun getItemAt(pos: Int): UniversalRvData? = snippet.adapter?.getItem(pos)
}
