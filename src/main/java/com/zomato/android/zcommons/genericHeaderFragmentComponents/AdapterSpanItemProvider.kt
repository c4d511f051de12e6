/*
 * Lets the span-configured grid layout manager read items by index from the fragment's header
 * adapter.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterSpanItemProvider(val fragment: HomeListGenericHeaderFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        // Reads headerAdapter on every call instead of keeping a reference.
        return fragment.headerAdapter.getItem(index)
    }
}
