package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

/**
 * Sizes [holder]'s item for this item's visible card count over [spanSize] columns, with
 * [additionalSideSpacing] taken off the width and [overriddenHeight] as the item height.
 */
fun SpacingItem.applySpacing(
    holder: RecyclerView.ViewHolder?,
    spanSize: Int,
    additionalSideSpacing: Int?,
    overriddenHeight: Int,
) {
    ViewLayoutUtils.updateItemWidth(
        snippetItem = this,
        snippetViewHolder = holder,
        columnSpan = spanSize,
        itemHeight = overriddenHeight,
        extraHorizontalSpacing = additionalSideSpacing
    )
}
