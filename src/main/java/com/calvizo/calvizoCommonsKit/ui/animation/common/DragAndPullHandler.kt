/*
 * Holds the drag state for a RecyclerView pull gesture: a running dragOffset, activePointerId and
 * an optional pullListener, plus configured thresholds and direction predicates. The companion
 * turns a MotionEvent into a new offset scaled by dragScale but does not store it. canMoveUp and
 * canMoveDown decide whether the list sits at an edge and has been dragged far enough to pull.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.MotionEvent
import androidx.activity.LayoutChangeListener
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PullActionHandler

class DragAndPullHandler constructor(
    val dragThreshold: Float,
    val dragScale: Float,
    val swipeThreshold: Float,
    val shouldMoveUp: () -> Boolean = { true },
    val shouldMoveDown: () -> Boolean = { true },
) {
    companion object {
        fun computeDragOffset(
            handler: DragAndPullHandler,
            event: MotionEvent
        ): Float {
            // Adds the first pointer's movement since the event's oldest batched sample, divided
            // by dragScale, to the stored offset. For example, dragOffset 10, y 120, historical y
            // 100 and dragScale 2 give 20. With no history the stored offset comes back unchanged.
            var dragOffset1 = handler.dragOffset
            val y = event.getY(0)
            if (event.historySize > 0) {
                dragOffset1 += (y - event.getHistoricalY(0, 0)) / handler.dragScale
            }
            return dragOffset1
        }
    }

    enum class Actions {
        DRAG,
        PULL,
        SWIPE,
        RESET
    }

    var dragOffset = 0f
    var activePointerId = 0
    var pullListener: PullActionHandler? = null

    /**
     * Turns the list's drags into pullListener calls and keeps the list height as the pull
     * threshold (stored in activePointerId on every layout).
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(DragTouchListener(this))
        recyclerView.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
    }

    fun canMoveDown(view: RecyclerView, dragOffset: Float): Boolean {
        return shouldMoveDown() && !view.canScrollVertically(1) && dragOffset < -8f
    }

    fun canMoveUp(view: RecyclerView, dragOffset: Float): Boolean {
        return shouldMoveUp() && !view.canScrollVertically(-1) && dragOffset > 8f
    }
}
