package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter

/**
 * A [HelperAdapter] whose rows are [ItemRenderer]s. The view type of a row is the item's own type
 * ([TypedItem] or [RecyclerItem]; any other item is type 0). A full bind goes through
 * [ItemRenderer.bindItem], a bind with change payloads through [ItemRenderer.bind].
 */
abstract class RecyclerViewAdapter<T> : HelperAdapter<T, ItemRenderer<*, *>>() {

    /** The items shown, in order (the adapter's [items]). */
    val rvItems: ArrayList<T>
        get() = items

    /**
     * Builds the row for [viewType]. A type the adapter doesn't know gets an empty view with no
     * binder.
     */
    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemRenderer<*, *> =
        ItemRenderer<Any?, ItemBinder<Any?>?>(View(parent.context), null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRenderer<*, *> =
        createItemViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemRenderer<*, *>, position: Int) {
        (holder as ItemRenderer<Any?, *>).bindItem(items[position])
    }

    override fun onBindViewHolder(holder: ItemRenderer<*, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            bindRenderer(holder, position, payloads)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindRenderer(holder: ItemRenderer<*, *>, position: Int, payloads: List<Any>?) {
        (holder as ItemRenderer<Any?, *>).bind(items[position], payloads)
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is TypedItem -> item.type
            is RecyclerItem -> item.type
            else -> 0
        }
}
