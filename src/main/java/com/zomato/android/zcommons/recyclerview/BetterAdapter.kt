package com.zomato.android.zcommons.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.Trackable

/**
 * Base ListAdapter in which each item supplies its own view type. Subclasses create an
 * ItemRenderer for each type. Binding casts the holder back to an ItemRenderer and hands it the
 * item at that position. When a holder is attached to the window, a Trackable item that returns
 * true from shouldTrack records an impression at its position.
 */
abstract class BetterAdapter<ITEM_T : BetterAdapter.BetterItem> :
    ListAdapter<ITEM_T, RecyclerView.ViewHolder>(GenericDiffCallback<ITEM_T>()) {

    interface BetterItem : RecyclerItem

    final override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemRenderer<*, *>

    /**
     * The cast is unchecked. createItemViewHolder must return a renderer that accepts items of
     * that view type, or binding fails at runtime.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemRenderer<ITEM_T, *>).bindItem(getItem(position))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        // adapterPosition is negative when the holder has no adapter position, for example after
        // its item was removed. Skipping it keeps getItem within bounds.
        if (position < 0 || position >= itemCount) {
            return
        }

        val item = getItem(position)
        // This runs on every attach, so an item that scrolls out and back into view records
        // another impression.
        if (item is Trackable) {
            val trackable = if (item.shouldTrack()) item else null
            trackable?.trackImpression(position)
        }
    }

    // Every pair of items is treated as the same item; contents are compared by equality.
    class GenericDiffCallback<ITEM_T : BetterItem> : DiffUtil.ItemCallback<ITEM_T>() {

        /**
         * Because every old item matches every new item, DiffUtil never detects moves. Items that
         * differ are rebound in place as changes.
         */
        override fun areItemsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return oldItem == newItem
        }

    }

}
