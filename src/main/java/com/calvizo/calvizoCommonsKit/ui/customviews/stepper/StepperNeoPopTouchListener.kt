/*
 * Forwards every touch on a view to the tilt layout in the StepperNeoPop's binding and returns
 * that layout's result as the consumed flag.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.view.MotionEvent
import android.view.View

class StepperNeoPopTouchListener(val pop: StepperNeoPop, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Both kinds forward the touch to the tilt layout and click on release.
        when (kind) {
            0 -> {
                val onTouch = pop.binding.tiltLayout.onTouchEvent(event)
                // The click fires only on ACTION_UP, after the tilt layout has already received
                // the release event.
                if (event.action == MotionEvent.ACTION_UP)
                    view.performClick()
                return onTouch
            }
            else -> {
                val onTouch = pop.binding.tiltLayout.onTouchEvent(event)
                if (event.action == MotionEvent.ACTION_UP)
                    view.performClick()
                return onTouch
            }
        }
    }
}
