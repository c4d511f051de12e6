package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * DiffUtil callback over two lists of list data. The adapter hands it the old and the new list
 * (updateLists) before diffing; subclasses say, item by item, which are the same item and which
 * have the same content.
 */
abstract class UniversalDiffCallback<ITEM : UniversalRvData> : DiffUtil.Callback() {

    protected var oldList: List<ITEM> = emptyList()
        private set

    protected var newList: List<ITEM> = emptyList()
        private set

    fun updateLists(oldList: List<ITEM>, newList: List<ITEM>) {
        this.oldList = oldList
        this.newList = newList
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean
}
