package com.zomato.ui.atomiclib.utils.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row whose binding lives in a view model: [bindItem] hands each item to [viewModel], which
 * puts it on the row's views.
 */
open class ItemRenderer<ITEM_T, VM : ItemBinder<ITEM_T>?>(
    itemView: View,
    val viewModel: VM
) : RecyclerView.ViewHolder(itemView) {

    /** Binds [item] through the view model. */
    open fun bindItem(item: ITEM_T) {
        viewModel?.setItem(item)
    }

    /**
     * Binds [data] with the change [payloads] the adapter passed (null or empty for a full bind).
     * This renderer binds the whole item either way; a row that applies partial changes overrides
     * it.
     */
    open fun bind(data: ITEM_T, payloads: List<Any>?) {
        bindItem(data)
    }
}
