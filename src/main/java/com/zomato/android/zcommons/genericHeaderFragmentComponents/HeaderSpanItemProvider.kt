/*
 * Lets the span-configured grid layout manager read items by index from the fragment's default
 * adapter.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HeaderSpanItemProvider(val fragment: HomeListGenericHeaderFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        // Reads defaultAdapter on every call instead of keeping a reference.
        return fragment.defaultAdapter.getItem(index)
    }
}
