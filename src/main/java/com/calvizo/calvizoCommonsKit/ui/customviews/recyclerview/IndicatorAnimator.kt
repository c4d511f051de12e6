/*
 * Slides the selection indicator of a VerticalTabRecyclerView from its current edges to a target
 * item's edges once the scheduler calls onUpdate. onUpdate saves the old position and builds one
 * 300 ms animator per edge. Each animator feeds an IndicatorUpdateListener that writes one edge (0
 * for top, 1 for bottom) and redraws. Both animators run in one set, which is handed to the view
 * so that onDraw keeps the animated edges instead of snapping them to the item. The nested
 * listener reports the start with the old position and commits the selection when the set ends or
 * is cancelled.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.PostScheduler

class IndicatorAnimator(
    private val recyclerView: VerticalTabRecyclerView,
    private val targetPosition: Int,
    private val targetTop: Float,
    private val targetBottom: Float,
    private val direction: Int
) : PostScheduler.Listener {

    override fun onUpdate() {
        // Read before overwriting, because the listener needs the old position for its callbacks,
        // while later animateToPosition calls compare against the new one.
        val previousPos = recyclerView.previousPosition
        recyclerView.previousPosition = targetPosition

        // Animate top edge
        val topAnimator =
            ValueAnimator.ofFloat(
                recyclerView.indicatorTop,
                targetTop
            ).setDuration(300L)
        topAnimator.addUpdateListener(IndicatorUpdateListener(recyclerView, 0))

        // Animate bottom edge
        val bottomAnimator =
            ValueAnimator.ofFloat(
                recyclerView.indicatorBottom,
                targetBottom
            ).setDuration(300L)
        bottomAnimator.addUpdateListener(IndicatorUpdateListener(recyclerView, 1))

        // Swap animators based on movement direction
        var firstAnimator = topAnimator
        var secondAnimator = bottomAnimator
        // direction is targetPosition minus the previous position, so moving from 2 to 5 gives 3
        // and keeps top first, and 5 to 2 gives -3 and swaps. play().with() starts both together,
        // so the swap only changes their order inside the set.
        if (direction <= 0) {
            firstAnimator = bottomAnimator
            secondAnimator = topAnimator
        }

        // Compose animator set and issue lifecycle listeners
        val animatorSet = AnimatorSet()
        animatorSet.play(firstAnimator).with(secondAnimator)
        animatorSet.addListener(IndicatorAnimatorListener(recyclerView, targetPosition, previousPos))
        animatorSet.start()

        // Registering the set ends any earlier running set and makes the view's running-set check
        // non-null, which stops onDraw from resetting the edges on each frame.
        VerticalTabRecyclerView.applyIndicatorAnimatorSet(recyclerView, animatorSet)
    }

    class IndicatorAnimatorListener(
        private val view: VerticalTabRecyclerView,
        private val targetPosition: Int,
        private val previousPosition: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.animationCallback?.onSelectionStarted(previousPosition)
        }

        override fun onAnimationEnd(animation: Animator) {
            view.commitSelection(targetPosition, previousPosition)
        }

        /**
         * Cancelling also commits, so the selection still reaches targetPosition when the set is
         * cut short.
         */
        override fun onAnimationCancel(animation: Animator) {
            view.commitSelection(targetPosition, previousPosition)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
