/*
 * Lets a span-configured grid layout manager fetch items by position straight from the wrapped
 * UniversalAdapter.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalItemProvider(val adapter: UniversalAdapter) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(pos: Int) = adapter.getItem(pos)
}
