/*
 * Lets a span-configured grid layout manager look up list items by position in the listing
 * fragment's adapter, and returns null while the fragment has no adapter.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalRvDataProvider(val fragment: ChatGenericListingFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
