/*
 * Renders grid cells. After the base bind, it hands the item to the holder's delegate. For spacing
 * items, it then resizes the cell by column span through ViewLayoutUtils.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class GridRenderer<DATA : UniversalRvData> constructor (
    clazz: Class<out DATA>,
    val columnSpan : Int = 1
) : BaseRenderer<DATA, AbstractDataViewHolder<DATA>>(clazz) {

    override fun bind(item: DATA, holder: AbstractDataViewHolder<DATA>?) {
        super.bind(item, holder)
        holder?.setData(item)
        // Items that are not a SpacingItem keep the width they were laid out with.
        val snippetItem = item as? SpacingItem
        snippetItem?.let {
            ViewLayoutUtils.updateItemWidth(
                snippetItem = it,
                snippetViewHolder = holder,
                columnSpan = columnSpan,
            )
        }
    }
}
