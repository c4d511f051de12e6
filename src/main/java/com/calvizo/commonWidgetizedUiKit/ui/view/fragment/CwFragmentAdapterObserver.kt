/*
 * Observes a RecyclerView adapter and calls CwFragment.applyAdapterItemUpdates for its fragment
 * after every insert, move or removal. Removals first pass the removed range to handleScrollToTop.
 * Change-only notifications are not overridden, so they reach neither call.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView

class CwFragmentAdapterObserver(val fragment: CwFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        CwFragment.applyAdapterItemUpdates(fragment)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        CwFragment.applyAdapterItemUpdates(fragment)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        // Runs before the shared update step, so the fragment handles the removed range before the
        // list is re-processed.
        fragment.handleScrollToTop(positionStart, itemCount)
        CwFragment.applyAdapterItemUpdates(fragment)
    }
}
