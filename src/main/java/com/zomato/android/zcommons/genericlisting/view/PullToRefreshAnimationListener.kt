package com.zomato.android.zcommons.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.activity.LayoutChangeListener
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullActionDispatcher

/**
 * Sets up pull-to-refresh on the fragment's list once the animation this listener watches has
 * finished. It does nothing unless both recyclerView and pullToRefreshHelper exist. It builds a
 * DragAndPullHandler with pullThreshold and hooks it into the list's layout-change and item-touch
 * events. It then attaches a PullActionDispatcher that works from the same threshold.
 */
class PullToRefreshAnimationListener(val fragment: GenericListingFragment, val pullThreshold: Float): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Set up pull to refresh
        fragment.recyclerView?.let { rv ->
            fragment.pullToRefreshHelper?.let { pullHelper ->
                pullHelper.pullToRefresh.apply {
                    val dragHandler = DragAndPullHandler(pullThreshold, 1f, 0f)
                    // The handler is assigned before its listener is set, so the
                    // `handler?.listener` line below targets this new handler.
                    handler = dragHandler
                    rv.addOnLayoutChangeListener(LayoutChangeListener(dragHandler, 6))
                    dragHandler.touchListener?.let { rv.addOnItemTouchListener(it) }
                    handler?.listener = PullActionDispatcher(this, rv, pullThreshold)
                }
            }
        }
    }
}
