/*
 * Starts item animations in a RecyclerView once, by handing CompletelyVisibleItemsLambda a padded
 * range of on-screen positions along with the caller's area, threshold and callback functions. The
 * view fraction it reports comes from the CommonsLifecycleEventNotifierImpl it holds.
 * dispatchLifecycleState separately pushes a Lifecycle.State as a change payload to each item that
 * listens for lifecycle states.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.data.interfaces.ViewFractionProvider

class CommonsBaseAnimControllerImpl : ListRenderer, ViewFractionProvider {

    val lifecycleNotifier = CommonsLifecycleEventNotifierImpl()
    var animationStarted: Boolean = false

    /**
     * [areaFunction] gives the hidden area of an item view and [thresholdFunction] the visible
     * fraction it needs, both as numbers; [onVisibleCallback] gets the adapter position of each item
     * that becomes completely visible and [onCompleteCallback] the position left playing.
     */
    override suspend fun renderItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        topView: View?,
        areaFunction: (Any?) -> Any?,
        thresholdFunction: (Any?) -> Any?,
        onVisibleCallback: (Any?) -> Any?,
        onCompleteCallback: ((Any?) -> Any?)?
    ) {

        // Only the first call goes further; nothing in this class sets animationStarted back to
        // false.
        if (animationStarted) {
            return
        }
        animationStarted = true

        // Area and threshold results are cast to Number, so a function returning anything else
        // throws when the lambda calls it; a null onCompleteCallback makes the completion wrapper
        // do nothing.
        val lambda = CompletelyVisibleItemsLambda(
            adapter,
            recyclerView,
            this@CommonsBaseAnimControllerImpl,
            topView,
            { view -> areaFunction(view) as Number },
            { view -> thresholdFunction(view) as Number },
            { position -> onVisibleCallback(position) },
            { position -> onCompleteCallback?.invoke(position) }
        )

        // When the list is detached or has no children, the lambda is built but never called.
        if (recyclerView.isAttachedToWindow && recyclerView.childCount > 0) {
            val firstVisiblePosition = ScrollStateHelper.getFirstVisiblePosition(recyclerView)

            var lastVisiblePosition =
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                } else {
                    // The array is sized by the span count, or 12 when the manager is not a
                    // ZStaggeredGridLayoutManager; in that case nothing fills it and its maximum
                    // stays 0.
                    val lastPositions = IntArray((recyclerView.layoutManager as? ZStaggeredGridLayoutManager)?.spanCount ?: 12)
                    (recyclerView.layoutManager as? ZStaggeredGridLayoutManager)?.findLastVisibleItemPositions(lastPositions)
                    lastPositions.maxOrNull() ?: -1
                }

            // Widen the visible range by a small buffer on both ends
            lastVisiblePosition += 2 + 1
            // Example: first visible 5 and last visible 10 give the range 3 to 13, with the start
            // floored at 0 and the end capped at the item count.
            lambda(Math.max(0, firstVisiblePosition - 2), Math.min(adapter.items.size, lastVisiblePosition))
        }
    }

    override fun getViewFraction(child: View): Float {
        return lifecycleNotifier.getViewFraction(child)
    }

    /**
     * Notifies every lifecycle-aware item of the adapter about the given state.
     */
    fun dispatchLifecycleState(
        adapter: UniversalAdapter?,
        type: Lifecycle.State
    ) {
        adapter?.apply {
            // Indices of LifecycleStateListenerData items are collected first; a null adapter or
            // null item list skips everything.
            items?.mapIndexedNotNull { index, universalRvData ->
                val cast = universalRvData as? LifecycleStateListenerData
                cast?.let {
                    index
                }
            }?.forEach {
                // The state travels as a payload, so bound holders receive it through a partial
                // rebind.
                adapter.notifyItemChanged(it, type)
            }
        }
    }
}
