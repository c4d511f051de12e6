/*
 * Sends every kind of adapter change notification to the decoration's refreshStickyPositions for
 * the one RecyclerView it was built with. This covers full changes, range changes with or without
 * payload, inserts, moves and removals.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.base

import androidx.recyclerview.widget.RecyclerView

class ItemDecorationAdapterObserver(
    private val decoration: BaseStickyItemDecoration,
    private val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        decoration.refreshStickyPositions(recyclerView)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        decoration.refreshStickyPositions(recyclerView)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        decoration.refreshStickyPositions(recyclerView)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        decoration.refreshStickyPositions(recyclerView)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        decoration.refreshStickyPositions(recyclerView)
    }

    /**
     * The payload is ignored; the recompute is the same as in the form without a payload.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        decoration.refreshStickyPositions(recyclerView)
    }
}
