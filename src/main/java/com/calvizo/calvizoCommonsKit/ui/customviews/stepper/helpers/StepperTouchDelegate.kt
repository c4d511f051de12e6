package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration

/**
 * A custom [TouchDelegate] for a stepper view that dispatches touches to one of two views
 * based on the horizontal coordinate of the touch event.
 *
 * A touch inside [bounds] goes to the `leftView` or the `rightView`, split at [splitRatio]
 * of the width of [bounds]; while moving, the touch must stay inside [hitArea].
 *
 * @property bounds The bounds that start a delegated touch.
 * @property stepperView The view this delegate is attached to.
 * @property leftView The view receiving touches left of the split point.
 * @property rightView The view receiving touches at or right of the split point.
 * @property splitRatio The horizontal ratio point where touch events partition between leftView
 *                      (< splitRatio) and rightView (>= splitRatio).
 */
class StepperTouchDelegate(
    val bounds: Rect,
    stepperView: View,
    val leftView: View? = null,
    val rightView: View? = null,
    val splitRatio: Double = SPLIT_RATIO,
) : TouchDelegate(bounds, stepperView) {

    /**
     * Remembers whether the gesture began inside bounds; later events are delegated only while
     * this holds.
     */
    private var pressed = false

    // Whether the current gesture went to the leftView when it began.
    private var pressedLeft = false

    private val touchSlop by lazy { ViewConfiguration.get(stepperView.context).scaledTouchSlop }

    // Bounds grown by the touch slop of the stepper view
    val hitArea: Rect by lazy {
        // The slop widens the area so a finger drifting slightly past the edge keeps the gesture.
        val slop = ViewConfiguration.get(stepperView.context).scaledTouchSlop
        Rect(bounds).apply { inset(-slop, -slop) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        // First check if touch event occurred in delegate
        val hit = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a down inside bounds starts delegation; a down outside clears any earlier
                // press.
                pressed = bounds.contains(x, y)
                pressed
            }
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            -> {
                // Moves and ups use the wider hitArea, not bounds, so small drift keeps
                // delegating; beyond it they are still sent, placed outside the target.
                pressed
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel is still forwarded if a press was active, so the target can reset, and
                // then the press ends.
                val hit = pressed
                pressed = false
                hit
            }
            else -> {
                false
            }
        }

        return if (hit) {
            val width = bounds.right - bounds.left
            // Split point in pixels; for example bounds 0..100 with ratio 0.4 gives 40, so x 39
            // goes left and x 40 goes right.
            val leftSide = bounds.left + (width * splitRatio)
            // The side is chosen at the down and kept for the rest of the gesture.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) pressedLeft = x < leftSide
            val inside = hitArea.contains(x, y)
            val outside = -(touchSlop * 2f)
            if (pressedLeft) {
                leftView?.let {
                    // Moves the event to the centre of the target view so it lands inside that
                    // view, or well outside it once the touch has left hitArea.
                    if (inside) {
                        event.setLocation((it.width / 2).toFloat(), (it.height / 2).toFloat())
                    } else {
                        event.setLocation(outside, outside)
                    }
                    it.dispatchTouchEvent(event)
                } ?: false
            } else {
                rightView?.let {
                    if (inside) {
                        event.setLocation((it.width / 2).toFloat(), (it.height / 2).toFloat())
                    } else {
                        event.setLocation(outside, outside)
                    }
                    it.dispatchTouchEvent(event)
                } ?: false
            }
        } else {
            // Touches not claimed here fall back to the default TouchDelegate handling.
            super.onTouchEvent(event)
        }
    }

    companion object {
        private const val SPLIT_RATIO = 0.4
    }
}
