/*
 * Feeds the span-configured grid layout with items by position, reading each one straight from the
 * holder's adapter at lookup time.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class HorizontalItemSource(
    val holder: HorizontalListViewHolder
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(i: Int): Any? {
        return holder.adapter.getItem(i)
    }

}
