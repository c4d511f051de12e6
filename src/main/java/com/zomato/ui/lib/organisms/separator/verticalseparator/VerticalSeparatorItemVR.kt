package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders VerticalSeparatorItemData as a ZVerticalSeparatorItemView, the thin vertical line placed
 * between items of a horizontal rail.
 */
class VerticalSeparatorItemVR(
    gridSpan: Int = 1
) : SnippetRenderer<VerticalSeparatorItemData>(VerticalSeparatorItemData::class.java, gridSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VerticalSeparatorItemData> {
        val separator = ZVerticalSeparatorItemView(parent.context)
        // The view binds its own data, so it serves as both view and binder.
        return DataViewHolder(separator, separator)
    }
}
