package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

/** The whole width, in percent. */
private const val FULL_PERCENT = 100f

/**
 * Gives the view [percent] (0 to 100) of [referenceWidth] as its width. Without a reference
 * width, a child of a ConstraintLayout takes that share of its constraints, and any other view
 * takes that share of its parent's laid-out width.
 */
fun View.setWidthPercent(percent: Float, referenceWidth: Int?) {
    val params = layoutParams ?: return
    val fraction = (percent / FULL_PERCENT).coerceIn(0f, 1f)
    if (referenceWidth == null && params is ConstraintLayout.LayoutParams) {
        params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        params.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
        params.matchConstraintPercentWidth = fraction
    } else {
        val totalWidth = referenceWidth ?: (parent as? ViewGroup)?.width ?: 0
        params.width = if (referenceWidth == null && totalWidth == 0 && fraction == 1f) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (totalWidth * fraction).toInt()
        }
    }
    layoutParams = params
}

/**
 * Sets the view's top margin to what [marginProvider] gives once the current layout pass is done,
 * so the provider can read sizes that are only known after layout.
 */
fun View.updateTopMargin(marginProvider: () -> Int) {
    post {
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = marginProvider()
        }
    }
}
