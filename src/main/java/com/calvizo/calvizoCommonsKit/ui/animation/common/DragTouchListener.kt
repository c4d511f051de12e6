/*
 * Turns vertical touch gestures on a RecyclerView into drag, swipe and pull actions for a
 * DragAndPullHandler. The handler supplies the offset for each event, the direction checks and the
 * thresholds. It also holds dragOffset, which MOVE events write in clamped form and the release
 * step reads. Results go to its pullListener.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.PullDirection

class DragTouchListener(val handler: DragAndPullHandler) : RecyclerView.OnItemTouchListener {

    /**
     * Ignores disallow requests from children, so interception depends only on the handler's
     * checks.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * Takes over the gesture while the handler allows a move in either direction. On release it
     * takes over only when a drag is active and the offset passes the swipe distance on that side.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val action = e.action
        val deltaY = DragAndPullHandler.computeDragOffset(handler, e)
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                return handler.canMoveUp(rv, deltaY) || handler.canMoveDown(rv, deltaY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The swipe distance is swipeThreshold times dragThreshold. With 0.5 and 100, an
                // upward drag must release at a deltaY above 50.
                return handler.dragOffset.let { active ->
                    val th = handler.dragThreshold
                    val st = handler.swipeThreshold
                    (active > 0f && deltaY > st * th) ||
                            (active < 0f && deltaY < -st * th)
                }
            }
        }
        // Other actions, including DOWN, are never intercepted.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val action = e.action
        val th = handler.dragThreshold
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = DragAndPullHandler.computeDragOffset(handler, e)
                when {
                    // Up is checked first, so it wins when both checks pass.
                    handler.canMoveUp(rv, deltaY) -> {
                        // Clamps to the range 0..th. With th at 100, a deltaY of 130 gives 100 and
                        // a deltaY of -20 gives 0.
                        handler.dragOffset = deltaY.coerceAtLeast(0f).coerceAtMost(th)
                        handler.pullListener?.handleDragAction(
                            DragAndPullHandler.Actions.DRAG,
                            PullDirection.UP,
                            handler.dragOffset,
                            handler.activePointerId
                        )
                    }
                    handler.canMoveDown(rv, deltaY) -> {
                        // Mirror clamp to the range -th..0.
                        handler.dragOffset = deltaY.coerceAtMost(0f).coerceAtLeast(-th)
                        handler.pullListener?.handleDragAction(
                            DragAndPullHandler.Actions.DRAG,
                            PullDirection.DOWN,
                            handler.dragOffset,
                            handler.activePointerId
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaY = DragAndPullHandler.computeDragOffset(handler, e)
                val active = handler.dragOffset
                val st = handler.swipeThreshold
                // Release picks SWIPE past the swipe distance. Otherwise it picks PULL in the sign
                // of the last stored offset, with NONE when no offset was stored.
                val (action, dir) = when {
                    active > 0f && deltaY > st * th -> DragAndPullHandler.Actions.SWIPE to PullDirection.UP
                    active < 0f && deltaY < -st * th -> DragAndPullHandler.Actions.SWIPE to PullDirection.DOWN
                    active > 0f -> DragAndPullHandler.Actions.PULL to PullDirection.UP
                    active < 0f -> DragAndPullHandler.Actions.PULL to PullDirection.DOWN
                    else -> DragAndPullHandler.Actions.PULL to PullDirection.NONE
                }
                // Reports the raw deltaY, not the clamped dragOffset.
                handler.pullListener?.handleDragAction(action, dir, deltaY, handler.activePointerId)
            }
        }
    }
}
