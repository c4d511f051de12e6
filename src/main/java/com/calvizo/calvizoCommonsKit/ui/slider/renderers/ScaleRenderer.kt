/*
 * Sizes a child view between its start rect on the SlideLayout and the parent's dimensions. It
 * either sets the size directly from a progress value or runs a 150 ms ValueAnimator. The animate
 * methods measure the view's current edges against the start rect and pass the differences to
 * ScaleInUpdateListener or ScaleOutUpdateListener, which rewrite the margin params on each frame
 * and push progress to the layout. AnimationEndListener clears the shared animator field when a
 * run ends.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.renderers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout
import com.calvizo.calvizoCommonsKit.ui.slider.interfaces.SlideRenderer

open class ScaleRenderer : SlideRenderer {
    /**
     * Holds the animator from the latest animateShow or animateHide; cancel and
     * AnimationEndListener set it back to null.
     */
    var animator: ValueAnimator? = null

    // Interpolates the child's bounds from its start rect towards the parent's size.
    final override fun applyProgress(layout: SlideLayout, view: View?, progress: Float) {
        // Right and bottom move linearly from the start rect to the parent's width and height,
        // while left and top shrink toward zero; a missing rect or dimen counts as 0.
        val parentDimen = layout.parentDimen
        val childStartRect = layout.childStartRect
        val rightGrowth = ((parentDimen?.width ?: 0) - (childStartRect?.right ?: 0)) * progress
        val right = childStartRect?.right ?: 0
        val rightNew = (rightGrowth + right).toInt()
        val left = childStartRect?.left ?: 0
        // Example: start left 20, right 100, parent width 300, progress 0.5 gives right 200, left
        // 10 and width 190.
        val leftNew = ((childStartRect?.left ?: 0) - left * progress).toInt()

        val bottomGrowth = ((parentDimen?.height ?: 0) - (childStartRect?.bottom ?: 0)) * progress
        val bottom = childStartRect?.bottom ?: 0
        val bottomNew = (bottomGrowth + bottom).toInt()
        val top = childStartRect?.top ?: 0
        val topNew = ((childStartRect?.top ?: 0) - progress * top).toInt()

        // Requires a non-null view whose layout params are MarginLayoutParams; otherwise this cast
        // throws.
        val layoutParams = view?.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = leftNew
        layoutParams.topMargin = topNew
        layoutParams.width = rightNew - leftNew
        layoutParams.height = bottomNew - topNew
        view?.setLayoutParams(layoutParams)
    }

    /**
     * Stops the current run if there is one; with no animator it only clears the field.
     */
    final override fun cancel() {
        val animator = this.animator
        if (animator != null) {
            animator.cancel()
        }
        this.animator = null
    }

    /**
     * Animates the view from its current bounds back to the start rect over 150 ms, while progress
     * falls from the given value to 0.
     */
    final override fun animateShow(layout: SlideLayout, view: View?, progress: Float) {
        val newAnimator = ValueAnimator()
        this.animator = newAnimator
        newAnimator.setFloatValues(0.0f, 1.0f)
        // Gets the offset of each current edge from the start rect; ScaleInUpdateListener scales
        // these down to zero.
        val left = (view?.getLeft() ?: 0) - (layout.childStartRect?.left ?: 0)
        val bottom = (view?.getBottom() ?: 0) - (layout.childStartRect?.bottom ?: 0)
        val right = (view?.getRight() ?: 0) - (layout.childStartRect?.right ?: 0)
        val top = (view?.getTop() ?: 0) - (layout.childStartRect?.top ?: 0)
        val layoutParams = view?.getLayoutParams() as ViewGroup.MarginLayoutParams
        val valueAnimator = this.animator
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(
                ScaleInUpdateListener(
                    layoutParams,
                    layout,
                    left,
                    right,
                    top,
                    bottom,
                    view,
                    progress
                )
            )
        }
        val valueAnimator2 = this.animator
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(150L)
        }
        val valueAnimator3 = this.animator
        if (valueAnimator3 != null) {
            // Mode 0 marks the show run; the listener clears the field when the run ends.
            valueAnimator3.addListener(AnimationEndListener(this, 0))
        }
        val valueAnimator4 = this.animator
        if (valueAnimator4 != null) {
            valueAnimator4.start()
        }
    }

    /**
     * Snaps straight back to the start rect with full opacity and reports progress 0, without
     * animating.
     */
    final override fun reset(layout: SlideLayout, view: View?) {
        val layoutParams = view?.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = layout.childStartRect?.left ?: 0
        layoutParams.topMargin = layout.childStartRect?.top ?: 0
        layoutParams.width = (layout.childStartRect?.right ?: 0) - layoutParams.leftMargin
        layoutParams.height = (layout.childStartRect?.bottom ?: 0) - layoutParams.topMargin
        view?.setAlpha(1.0f)
        view?.setLayoutParams(layoutParams)
        layout.updateProgress(0.0f)
    }

    /**
     * Animates the width toward the parent's width over 150 ms, while progress rises from the
     * given value to 1.
     */
    final override fun animateHide(layout: SlideLayout, view: View?, progress: Float) {
        val newAnimator = ValueAnimator()
        this.animator = newAnimator
        newAnimator.setFloatValues(0.0f, 1.0f)
        // No left offset is taken because ScaleOutUpdateListener never changes the left margin.
        val bottom = (view?.getBottom() ?: 0) - (layout.childStartRect?.bottom ?: 0)
        val right = (view?.getRight() ?: 0) - (layout.childStartRect?.right ?: 0)
        val top = (view?.getTop() ?: 0) - (layout.childStartRect?.top ?: 0)
        val layoutParams = view?.getLayoutParams() as ViewGroup.MarginLayoutParams
        val valueAnimator = this.animator
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(
                ScaleOutUpdateListener(
                    layoutParams,
                    right,
                    layout,
                    top,
                    bottom,
                    view,
                    progress
                )
            )
        }
        val valueAnimator2 = this.animator
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(150L)
        }
        val valueAnimator3 = this.animator
        if (valueAnimator3 != null) {
            // Mode 1 marks the hide run.
            valueAnimator3.addListener(AnimationEndListener(this, 1))
        }
        val valueAnimator4 = this.animator
        if (valueAnimator4 != null) {
            valueAnimator4.start()
        }
    }

    companion object {
        const val ZERO_OFFSET = 0
    }
}
