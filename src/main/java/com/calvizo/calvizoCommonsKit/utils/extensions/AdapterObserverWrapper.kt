/*
 * Turns a plain callback into an adapter observer that fires it after whole-data changes and after
 * range changes, inserts and removes; item moves never fire it.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.RecyclerView

class AdapterObserverWrapper(val callback: () -> Unit) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        callback()
    }

    /**
     * Payload-carrying changes reach this too, through the library's three-argument form, which
     * delegates here.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        callback()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        callback()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        callback()
    }
}
