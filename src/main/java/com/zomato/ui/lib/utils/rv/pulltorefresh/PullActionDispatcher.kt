/*
 * Applies DragAndPullHandler actions to the RecyclerView through the wrapped PullToRefreshHelper.
 * Dragging UP moves the view and reports whether threshold is hit. DOWN drags leave the view where
 * it is. Every PULL, SWIPE or RESET animates back through the helper, which triggers a refresh
 * only when the offset equals threshold.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.recyclerview.widget.RecyclerView

class PullActionDispatcher(
    private val controller: PullToRefreshHelper,
    private val view: RecyclerView,
    private  val threshold: Float
) {
    fun dispatch(
        action: DragAndPullHandler.Actions,
        direction: DragAndPullHandler.PullDirection,
        offset: Float
    ) = with(controller) {


        when (action) {
            DragAndPullHandler.Actions.DRAG -> {
                when (direction) {
                    DragAndPullHandler.PullDirection.UP -> {
                        view.translationY = offset
                        // This uses exact equality, so it is true only when the clamped drag lands
                        // exactly on threshold, for example when the drag is pinned at maxPull and
                        // that equals threshold.
                        interaction.onThresholdReached(offset == threshold.toFloat())
                    }
                    DragAndPullHandler.PullDirection.NONE -> {
                        view.translationY = 0f
                        handler?.pullOffset = 0f
                    }
                    else -> {
                    }
                }
            }
            // Direction makes no difference here; every case animates back.
            DragAndPullHandler.Actions.PULL, DragAndPullHandler.Actions.SWIPE -> {
                when (direction) {
                    DragAndPullHandler.PullDirection.UP, DragAndPullHandler.PullDirection.NONE, DragAndPullHandler.PullDirection.DOWN -> animateBack(
                            threshold.toFloat(),
                            offset,
                            view
                    )
                }
            }
            DragAndPullHandler.Actions.RESET -> {
                animateBack(threshold.toFloat(), offset, view)
            }
        }
    }
}
