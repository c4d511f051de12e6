/*
 * Keeps the sticky positions of a RecyclerView in sync with its content and hands them to the
 * callback. On each draw it checks for a new adapter, asks the subclass hooks for the sticky
 * positions, and passes them to the callback, or an empty list when stickiness can't apply. An
 * adapter data observer calls refreshStickyPositions on data changes, so positions are also
 * recomputed between draws. collectStickyData turns the stored positions into StickyData through
 * the same callback.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.base

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.ItemLevelStickyCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData

abstract class BaseStickyItemDecoration(
    val itemLevelStickyCallback: ItemLevelStickyCallback
): RecyclerView.ItemDecoration() {

    /** The same callback as [itemLevelStickyCallback], under the name the decorations read. */
    val callback: ItemLevelStickyCallback
        get() = itemLevelStickyCallback

    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Holds NO_POSITION (-1) until the subclass lookup returns a position; onDraw accepts only
     * values above -1.
     */
    var stickyPosition: Int = RecyclerView.NO_POSITION

    var stickyPositions: List<Int> = emptyList()

    private val locationInWindow: IntArray = IntArray(2)

    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Kept apart from adapter so the observer is unregistered from the adapter it was registered
     * on.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    abstract fun canShowSticky(parent: RecyclerView): Boolean

    abstract fun findStickyPosition(layoutManager: RecyclerView.LayoutManager?): Int

    abstract fun findStickyPositions(parent: RecyclerView): List<Int>

    fun getFirstStickyPosition(): Int {
        return stickyPositions.firstOrNull() ?: RecyclerView.NO_POSITION
    }

    fun refreshStickyPositions(parent: RecyclerView) {
        // Views still laid out at the previously stored positions are made visible again;
        // positions with no laid-out view are skipped.
        stickyPositions.forEach {
            parent.layoutManager?.findViewByPosition(it)?.visibility = View.VISIBLE
        }
        val recyclerViewYAxis = locationInWindow[1]
        stickyPosition = findStickyPosition(parent.layoutManager)
        val newStickyPositions = findStickyPositions(parent)
        // Lists compare by content, so the stored list is replaced only when the positions differ.
        if (stickyPositions != newStickyPositions) {
            stickyPositions = newStickyPositions
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // A new adapter resets the list and gets its own observer; the observer on the previous
        // adapter is unregistered first.
        if (adapter != parent.adapter) {
            adapterObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
            adapter = parent.adapter
            stickyPositions = emptyList()
            observedAdapter = adapter
            adapterObserver = adapter?.let { a ->
                ItemDecorationAdapterObserver(this, parent).also { a.registerAdapterDataObserver(it) }
            }
        }
        if (adapter == null) {
            return
        }
        parent.getLocationInWindow(locationInWindow)
        val recyclerViewYAxis = locationInWindow[1]
        stickyPosition = findStickyPosition(parent.layoutManager)
        val newStickyPositions = findStickyPositions(parent)
        if (stickyPositions != newStickyPositions) {
            stickyPositions = newStickyPositions
        }
        // Example: canShowSticky true, stickyPosition 3 and positions [3, 7] sends [3, 7]; with
        // stickyPosition NO_POSITION the callback gets an empty list.
        if (canShowSticky(parent) && (stickyPosition > -1) && stickyPositions.isNotEmpty()) {
            itemLevelStickyCallback.setStickyPositions(stickyPositions)
        } else {
            itemLevelStickyCallback.setStickyPositions(emptyList())
        }
    }

    /**
     * Positions for which the callback returns null are dropped; the remaining results are
     * flattened in position order into a new ArrayList.
     */
    fun collectStickyData() = stickyPositions.mapNotNull { itemLevelStickyCallback.getStickyData(it) }.flatten().toCollection(ArrayList())
}
