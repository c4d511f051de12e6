/*
 * Callback taking one untyped value, with its behaviour fixed by kind at construction. The
 * activity wraps a kind-0 instance as its LiveData observer. Any other kind walks every adapter
 * position in ascending order, posting one AdapterNotifyRunnable per row to the view's message
 * queue.
 */
package com.daldelia.analyticsnotifier.eventlist.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AdapterNotifyRunnable

// Kind 0 hands new event keys to the list; any other kind notifies the adapter
// about items before, inside and after the completely visible range.
class EventListFunction(val recyclerView: RecyclerView?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            // Unchecked cast: a value that is not a list of strings throws ClassCastException
            // here.
            0 -> ActivityAnalyticsEventList.updateItemKeys(recyclerView, p1 as ArrayList<String>)
            else -> {
                // For any kind but 0, a null recyclerView throws here.
                val view = recyclerView!!
                // A detached view gets no posted work.
                if(!view.isAttachedToWindow) {
                    return
                }

                val layoutManager = view.layoutManager
                // Any layout manager other than LinearLayoutManager ends the call without
                // notifying.
                val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                val firstIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val adapter = view.adapter
                for (i in 0 until firstIndex) {
                    view.post(AdapterNotifyRunnable(adapter, i, 0))
                }

                // Example: first 2, last 5, 9 items posts 0–1 tagged 0, 2–5 tagged 1 and 6–8
                // tagged 2.
                if(firstIndex <= lastIndex) {
                    var index = firstIndex
                    // Walks inclusively up to lastIndex, breaking only after posting it.
                    while (true) {
                        view.post(AdapterNotifyRunnable(adapter, index, 1))
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                var index = lastIndex + 1
                // A null adapter counts as zero items, so the tail loop is skipped.
                val total = adapter?.itemCount ?: 0
                while (index < total) {
                    view.post(AdapterNotifyRunnable(adapter, index, 2))
                    index++
                }
            }
        }

    }
}
