/*
 * Supplies list items to the span-aware grid layout manager by reading each requested index from
 * the holder's adapter at the moment it is asked.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

class AdapterItemProvider(private val holder: HorizontalSnapViewHolder<BaseHorizontalSnapRvData>) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        return holder.getAdapter().getItem(index)
    }
}
