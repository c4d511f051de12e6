package com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview

import android.animation.ValueAnimator

class IndicatorUpdateListener(
    private val view: VerticalTabRecyclerView,
    private val edge: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Callback method to be invoked when the animation associated with this
     * updatee updates.
     *
     * @param animation the animation which is being updated
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Goes through toString so that any boxed number type is accepted.
        val animatedValue = animation.animatedValue.toString().toFloat()
        // Edge 0 drives the top; any other value drives the bottom.
        when (edge) {
            0 -> {
                view.indicatorTop = animatedValue
            }

            else -> {
                view.indicatorBottom = animatedValue
            }
        }
        // Each frame triggers a redraw, and onDraw rebuilds the path from the new edges.
        view.invalidate()
    }
}
