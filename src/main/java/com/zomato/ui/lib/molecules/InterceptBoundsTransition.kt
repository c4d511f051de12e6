/*
 * A ChangeBounds that, for the single view it was given, swaps the captured start bounds for a
 * zero-width rectangle at the parent's right edge, keeping the view's own top and bottom, so that
 * view's bounds animate out from that edge.
 */
package com.zomato.ui.lib.molecules

import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class InterceptBoundsTransition(private val interceptView: View) : ChangeBounds() {
    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)
        transitionValues?.view?.let { view ->
            if (interceptView == view) {
                (view.parent as? ViewGroup)?.let { parent ->
                    transitionValues.values[PROPNAME_BOUNDS] =
                        Rect(parent.width, view.top, parent.width, view.bottom)
                } ?: return@captureStartValues
            }
        }
    }

    companion object {
        private const val PROPNAME_BOUNDS = "android:changeBounds:bounds"
    }
}
