/*
 * Generic contract for pushing one data item into a view.
 */
package com.zomato.ui.atomiclib.utils.recycler

interface ItemBinder<ITEM_T> {

    fun setItem(data: ITEM_T)
}
