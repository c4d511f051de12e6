/*
 * Base DiffUtil callback over two fixed lists. Subclasses define item identity, content equality
 * and an optional change payload. The final overrides look up both items by position through
 * CommonUtils.getItemSafely and call a subclass hook only when both lookups are non-null.
 * Otherwise the pair counts as different and gets no payload.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import androidx.recyclerview.widget.DiffUtil
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseItemDiffCallback<Item : UniversalRvData>(
    val oldItems: List<Item>,
    val newItems: List<Item>
) : DiffUtil.Callback() {

    final override fun getOldListSize(): Int = oldItems.size

    final override fun getNewListSize(): Int = newItems.size

    abstract fun isSameItem(oldItem: Item, newItem: Item): Boolean
    abstract fun isSameContent(oldItem: Item, newItem: Item): Boolean
    /**
     * The default null means no payload, so DiffUtil rebinds a changed item in full instead of
     * applying a partial update.
     */
    open fun computeChangePayload(oldItem: Item, newItem: Item): Any? = null

    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: Item? = CommonUtils.getItemSafely(oldItemPosition, oldItems)
        val newItem: Item? = CommonUtils.getItemSafely(newItemPosition, newItems)
        // A null on either side reports the items as different, so DiffUtil handles that position
        // as a removal plus an insertion.
        return if (oldItem != null && newItem != null)
            isSameItem(oldItem, newItem)
        else
            false
    }

    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: Item? = CommonUtils.getItemSafely(oldItemPosition, oldItems)
        val newItem: Item? = CommonUtils.getItemSafely(newItemPosition, newItems)
        return if (oldItem != null && newItem != null)
            isSameContent(oldItem, newItem)
        else
            false
    }

    /**
     * Reached only for pairs that are the same item but have changed content. A missing item here
     * yields null, which means a full rebind.
     */
    final override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem: Item? = CommonUtils.getItemSafely(oldItemPosition, oldItems)
        val newItem: Item? = CommonUtils.getItemSafely(newItemPosition, newItems)

        return if (oldItem != null && newItem != null)
            computeChangePayload(oldItem, newItem)
        else
            null
    }
}
