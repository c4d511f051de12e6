/*
 * Renders snippet items bound through DataViewHolder. After the base bind, it sets the holder's
 * data. For a SnippetItem, it then sizes the view by column span, an optional fixed height and
 * optional extra horizontal spacing.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.interfaces.ExtraSpacingProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetItem
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class SnippetRenderer<DATA : UniversalRvData> constructor (
    clazz: Class<out DATA>,
    val columnSpan : Int = 1
) : BaseRenderer<DATA, DataViewHolder<DATA>>(clazz) {
    override fun bind(item: DATA, holder: DataViewHolder<DATA>?) {
        super.bind(item, holder)
        holder?.setData(item)
        val snippetItem = item as? SnippetItem
        snippetItem?.let {
            val snippetHeight: Int? = (item as? SnippetHeightProvider)?.snippetHeight
            // Only a positive snippetHeight is used: 120 stays 120, while null, 0 or -5 fall back
            // to WRAP_CONTENT.
            val itemHeight: Int = if ((snippetHeight ?: -1) > 0) {
                snippetHeight ?: -1
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // extraHorizontalSpacing is passed as null when the item is not an
            // ExtraSpacingProvider.
            ViewLayoutUtils.updateItemWidth(
                snippetItem = it,
                snippetViewHolder = holder,
                columnSpan = columnSpan,
                itemHeight = itemHeight,
                extraHorizontalSpacing = (item as? ExtraSpacingProvider)?.extraHorizontalSpacing
            )
        }
    }
}
