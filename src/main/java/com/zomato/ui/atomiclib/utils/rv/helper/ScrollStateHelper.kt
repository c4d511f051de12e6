/*
 * Keeps a RecyclerView's layout manager scroll state in a RecyclerViewScrollData. saveScrollState
 * stores the layout manager's saved instance state, and restoreScrollState applies it once and
 * then clears it. Both do nothing unless shouldSaveScrollState is set. A pending shouldResetScroll
 * makes the next restore drop the stored state without applying it.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

object ScrollStateHelper {
    fun saveScrollState(recyclerView: RecyclerView?, scrollData: RecyclerViewScrollData?) {
        scrollData?.let {
            if (it.shouldSaveScrollState.not()) return
            it.scrollState = recyclerView?.getLayoutManager()?.onSaveInstanceState()
        }
    }

    fun restoreScrollState(recyclerView: RecyclerView?, scrollData: RecyclerViewScrollData?) {
        scrollData?.let {
            if (it.shouldSaveScrollState.not()) return
            if (it.shouldResetScroll) {
                it.shouldResetScroll = false
                it.scrollState = null
                return
            }
            it.scrollState?.let {restorableState->
                recyclerView?.getLayoutManager()?.onRestoreInstanceState(restorableState)
                it.scrollState = null
            }
        }
    }

    fun getFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val temp = recyclerView.layoutManager as? LinearLayoutManager
        temp?.let {
            return temp.findFirstVisibleItemPosition()
        }
        // GridLayoutManager is a LinearLayoutManager, so it is handled above. For a
        // ZStaggeredGridLayoutManager the smallest per-span first visible position is returned.
        // For any other layout manager the 12-slot array stays zero-filled, so the result is 0.
        val columns =
            (recyclerView.layoutManager as? ZStaggeredGridLayoutManager)?.spanCount ?: 12
        val numbers = IntArray(columns)
        (recyclerView.layoutManager as? ZStaggeredGridLayoutManager)?.findFirstVisibleItemPositions(numbers)
        return numbers.minOrNull() ?: -1
    }
}
