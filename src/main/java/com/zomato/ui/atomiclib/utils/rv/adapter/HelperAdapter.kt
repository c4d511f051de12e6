/*
 * Base RecyclerView adapter that keeps its rows in a public ArrayList and pairs each change with
 * the matching notify call, so rows should be changed through these methods to keep the view in
 * sync. Most methods ignore out-of-range indexes and empty input instead of throwing; getItemAt
 * does not check. Attach, detach and recycle events are passed on to holders that implement
 * ViewRenderer or ViewHolderCallback, and attach also fires impressions for Trackable items.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.Trackable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

abstract class HelperAdapter<ITEM, VH : RecyclerView.ViewHolder>
    : RecyclerView.Adapter<VH>() {

    companion object {
        /**
         * Inserting at the current size puts the whole list at the end with one range
         * notification.
         */
        @JvmStatic
        fun <ITEM, VH : RecyclerView.ViewHolder> appendAll(
              adapter: HelperAdapter<ITEM, VH>,
              list: List<ITEM>
        ) {
            adapter.insertAll(adapter.items.size, list)
        }
    }

    @JvmField
    val items: ArrayList<ITEM> = ArrayList()

    open fun insert(index: Int, t: ITEM) {
        if (index < 0 || index > itemCount) {
            return
        }
        if (index == itemCount) {
            items.add(t)
        } else {
            items.add(index, t)
        }
        notifyItemInserted(index)
    }

    open fun insertAll(index: Int, list: List<ITEM>) {
        // Valid indexes run from 0 to itemCount inclusive; an empty list or a bad index changes
        // nothing and sends no notification.
        if (list.isEmpty() || index < 0 || index > itemCount) {
            return
        }
        if (index == itemCount) {
            items.addAll(list)
        } else {
            items.addAll(index, list)
        }
        notifyItemRangeInserted(index, list.size)
    }

    /**
     * A null result can mean either an out-of-range position or a null item stored at that
     * position.
     */
    open fun getItem(position: Int): ITEM? {
        return if (position < 0 || position >= itemCount) null else items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun clear() {
        if (items.isEmpty()) {
            return
        }
        items.clear()
        notifyDataSetChanged()
    }

    open fun getItemAt(index:Int):ITEM{
        return items[index]
    }

    open fun removeAt(index: Int) {
        if (items.isEmpty() || index >= itemCount || index < 0) {
            return
        }
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun remove(item: ITEM) {
        if (items.isEmpty()) {
            return
        }
        // indexOf compares with equals, so only the first equal item is removed.
        val index =items.indexOf(item)
        if (index >= 0) {
            removeAt(index)
        }
    }

    open fun removeRange(start:Int,length:Int){
        if(start>-1&&length>0&&start+length<=itemCount){
            // Removing at start each time shifts the rest down. For example, start 2 and length 3
            // on 6 items removes the original indexes 2, 3 and 4, leaving 0, 1 and 5.
            for(i in start until start+length){
                items.removeAt(start)
            }
        }else{
            return
        }
        notifyItemRangeRemoved(start, length)
    }

    fun replaceItems(newItems: List<ITEM>) {
        // An empty newItems keeps the current rows instead of clearing them; use clear to empty
        // the adapter.
        if (newItems.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    open fun setItemAt(index: Int, data: ITEM) {
        if (index <= -1 || index >= itemCount) {
            return
        }
        items[index] = data
        notifyItemChanged(index)
    }

    fun update(data: ITEM) {
        if (items.isEmpty()) {
            return
        }
        // Stores data at the first index holding an equal item, so an equal but distinct instance
        // replaces the old one and that row is rebound.
        val index = items.indexOf(data)
        if (index >= 0) {
            setItemAt(index, data)
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is NO_POSITION while an update is pending, so both bounds are
        // checked before indexing.
        if (holder.adapterPosition < items.size && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val data = items[holder.adapterPosition]
            // Impressions fire on every attach, so a row scrolled back into view tracks again
            // while shouldTrack returns true.
            if (data is Trackable) {
                if (data.shouldTrack()) {
                    (data as Trackable).trackImpression(holder.adapterPosition)
                }
            }

            if (holder is ViewRenderer) {
                (holder as ViewRenderer).onAttachToWindow()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewRenderer) {
            (holder as ViewRenderer).onDetachFromWindow()
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if (holder is ViewHolderCallback) {
            (holder as ViewHolderCallback).onViewRecycled(holder)
        }
    }
}
