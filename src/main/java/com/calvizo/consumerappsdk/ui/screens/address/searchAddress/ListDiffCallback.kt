package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.mvvm.RvItem

class ListDiffCallback(val oldList: List<RvItem>, val newList: List<RvItem>): DiffUtil.Callback() {
    /**
     * Items count as the same whenever their type matches, so DiffUtil pairs rows by type and then
     * decides by content.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].type == newList[newItemPosition].type

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

    /**
     * Relies on RvItem equality; data class items compare by field values.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
