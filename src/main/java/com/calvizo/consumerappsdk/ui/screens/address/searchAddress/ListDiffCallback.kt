package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.mvvm.RvItem

/**
 * Diffs two row lists of a LocationAdapter. The lists hold the adapter's rows as they are (any
 * item), and a row's type is read as the adapter reads its view type: an [RvItem]'s or
 * [RecyclerItem]'s own type, 0 for anything else.
 */
class ListDiffCallback(val oldList: List<*>, val newList: List<*>): DiffUtil.Callback() {
    /**
     * Items count as the same whenever their type matches, so DiffUtil pairs rows by type and then
     * decides by content.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = typeOf(oldList[oldItemPosition]) == typeOf(newList[newItemPosition])

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

    /**
     * Relies on RvItem equality; data class items compare by field values.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]

    private fun typeOf(item: Any?): Int = when (item) {
        is RvItem -> item.type
        is RecyclerItem -> item.type
        else -> 0
    }
}
