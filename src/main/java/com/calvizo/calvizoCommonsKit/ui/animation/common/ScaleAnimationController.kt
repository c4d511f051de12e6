/*
 * Animates a view's vertical scale for the PullAnimationController calls. animateOut shrinks
 * scaleY from 1 to 0.1 and leaves the view transparent, and animateIn grows it from its current
 * scale back to 1 and makes it opaque. Each path starts its animator with a post to the view and
 * cancels the one held in currentAnimator. Which path may run depends only on the expanded flag,
 * which the animations never change; only setEnabled sets it.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class ScaleAnimationController(private val view: View) : PullAnimationController {
    private var expanded = false
    private var currentAnimator: Animator? = null

    override fun playSequence(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        doOnHidden: () -> Unit
    ) {
        // No-Op
    }

    override fun animateOut(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        // onComplete is forwarded to the drag-end animator
        animationOnDragEnd(onStart, onComplete)?.let { animator ->
            currentAnimator?.cancel()
            currentAnimator = animator
            view.post { animator.start() }
        }
    }

    override fun animateIn(onStart: () -> Unit, onComplete: () -> Unit) {
        reverseAnimation(onStart, onComplete)?.let { animator ->
            currentAnimator?.cancel()
            currentAnimator = animator
            view.post { animator.start() }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        expanded = enabled
    }

    private fun createAnimator(
        onAnimationStart: () -> Unit,
        onAnimationEnd: () -> Unit
    ) = if (expanded) {
        // Built only while expanded is true. Over 300 ms scaleY goes from 1 to 0.1, and the end
        // hook pins alpha 0 and scaleY 0.1, so a finished or cancelled shrink leaves the view
        // hidden.
        ValueAnimator.ofFloat(1f, 0.1f).apply {
            duration = 300
            addUpdateListener { view.scaleY = animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    onAnimationStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.alpha = 0f
                    view.scaleY = 0.1f
                    onAnimationEnd()
                }

                // A cancel is followed by onAnimationEnd, which runs the completion once.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.alpha = 0f
                    view.scaleY = 0.1f
                }
            })
        }
    }
    else {
        null
    }

    override fun reverseAnimation(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) =  if (!expanded) {
        // Starts from the current scaleY, so after a shrink it grows from 0.1 to 1 in 300 ms;
        // ScaleAnimatorListener restores alpha and calls onComplete once.
        ValueAnimator.ofFloat(view.scaleY, 1f).apply {
            duration = 300
            addUpdateListener { view.scaleY = animatedValue as Float }
            addListener(
                ScaleAnimatorListener(
                    view = view,
                    onAnimationStart = { onStart() },
                    onAnimationEnd = { onComplete() }
                )
            )
        }
    }
    else {
        null
    }

    override fun animationOnDragEnd(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) = createAnimator(onStart, onComplete)
}
