/*
 * Turns vertical drags on a RecyclerView that is already at its top or bottom edge into DRAG, PULL
 * and SWIPE actions for a PullActionDispatcher. The TouchListener claims a move once the scaled
 * drag passes five pixels beyond an edge. On each move it stores the clamped offset in pullOffset
 * and dispatches DRAG. On release or cancel it picks SWIPE or PULL. pullOffset is the shared
 * running total: calculateDragOffset builds on it, and the helper resets it to zero after
 * animating back.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * It will have all the logic for handling drag, pull, and swipe based on listeners and action..
 */

class DragAndPullHandler(
    private val maxPull: Float,
    private val dragFactor: Float,
    private val swipeFactor: Float,
    private val shouldMoveUp: () -> Boolean = { true },
    private val shouldMoveDown: () -> Boolean = { true }
) {
    enum class PullDirection { UP, DOWN, NONE }
    enum class Actions { DRAG, PULL, SWIPE, RESET }

    // Signed drag total: positive for an UP pull from the top edge, negative for a DOWN pull from
    // the bottom, kept within plus or minus maxPull while dragging.
    var pullOffset = 0f

    var listener: PullActionDispatcher? = null
    val touchListener = TouchListener()
    inner class TouchListener : RecyclerView.OnItemTouchListener {
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    val dragOffset = this@DragAndPullHandler.calculateDragOffset(e)
                    when {
                        // At the top, where the list cannot scroll up, a downward finger move
                        // gives a positive offset; the 5f slack leaves small jitters to normal
                        // scrolling.
                        shouldMoveUp() && !rv.canScrollVertically(-1) && dragOffset > 5f -> true
                        shouldMoveDown() && !rv.canScrollVertically(1) && dragOffset < -5f -> true
                        else -> false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dragOffset = this@DragAndPullHandler.calculateDragOffset(e)
                    when {
                        // With maxPull 200 and swipeFactor 0.8, a release is claimed only when the
                        // offset passes 160 in the same direction as the stored pull.
                        pullOffset > 0f && dragOffset > maxPull * swipeFactor -> true
                        pullOffset < 0f && dragOffset < -1 * maxPull * swipeFactor -> true
                        else -> false
                    }
                }

                else -> false
            }
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    val dragOffset = this@DragAndPullHandler.calculateDragOffset(e)
                    // UP is checked first, so a list that can scroll neither way only pulls UP,
                    // and a negative drag there clamps to 0.
                    if (shouldMoveUp() && !rv.canScrollVertically(-1)) {
                        val newOffset = dragOffset.coerceAtLeast(0f).coerceAtMost(maxPull)
                        pullOffset = newOffset
                        listener?.dispatch(Actions.DRAG, PullDirection.UP, newOffset)
                    } else if (shouldMoveDown() && !rv.canScrollVertically(1)) {
                        val newOffset = dragOffset.coerceAtMost(0f).coerceAtLeast(-1 * maxPull)
                        pullOffset = newOffset
                        listener?.dispatch(Actions.DRAG, PullDirection.DOWN, newOffset)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dragOffset = this@DragAndPullHandler.calculateDragOffset(e)
                    var action: Actions
                    var direction: PullDirection

                    when {
                        pullOffset > 0f && dragOffset > maxPull * swipeFactor -> {
                            action = Actions.SWIPE
                            direction = PullDirection.UP
                        }

                        pullOffset < 0f && dragOffset < -1 * maxPull * swipeFactor -> {
                            action = Actions.SWIPE
                            direction = PullDirection.DOWN
                        }

                        else -> {
                            action = Actions.PULL
                            direction = when {
                                pullOffset > 0f -> PullDirection.UP
                                pullOffset  < 0f -> PullDirection.DOWN
                                else -> PullDirection.NONE
                            }
                        }
                    }

                    // The unclamped dragOffset is sent, not pullOffset, so a fast swipe can report
                    // a value beyond maxPull.
                    listener?.dispatch(action, direction,
                            dragOffset)
                }
            }
        }

    }

    // Current pull offset plus the vertical movement since the last historical sample, scaled by dragFactor
    private val DragAndPullHandler.calculateDragOffset: (e: MotionEvent)->Float
        get() = { e: MotionEvent ->
            val baseOffset = e.getY(0)
            val newOffset = this.pullOffset

            if (e.historySize > 0) {
                // History index 0 is the oldest sample batched into this event. For example,
                // pullOffset 40, y 300, historical y 280 and dragFactor 2 give 50. With no history
                // the offset is unchanged.
                newOffset + (baseOffset - e.getHistoricalY(0, 0)) / this.dragFactor
            } else newOffset
        }

}
