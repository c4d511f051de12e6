package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.StickyContainerAction

/**
 * Fires for changes, inserts and removes; moves are not overridden and trigger no callback.
 */
class AdapterObserverWrapper(val callback: StickyContainerAction) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        callback()
    }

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
