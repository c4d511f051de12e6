/*
 * Gives the grid layout manager the item at a position, read from the dialog fragment's adapter,
 * or null while the fragment has no adapter.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SnippetSpanSizeLookup(val fragment: GenericSnippetDialogFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
