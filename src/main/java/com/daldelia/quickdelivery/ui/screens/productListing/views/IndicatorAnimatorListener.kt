/*
 * Passes the end of the filter sheet's indicator slide animation back to the sheet, so that the
 * sheet refreshes its selected indicator.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.animation.Animator
import androidx.lifecycle.Lifecycle

class IndicatorAnimatorListener(private val sheet: FiltersBottomSheet) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A normal end refreshes only while the sheet is resumed, but a cancel always refreshes.
        if (sheet.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            sheet.updateSelectedIndicator()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        sheet.updateSelectedIndicator()
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
