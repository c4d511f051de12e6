/*
 * Animates a view's height between 1 and a target size for the PullAnimationController calls.
 * animateIn goes through reverseAnimation to an expand, and animateOut goes through
 * animationOnDragEnd to a collapse; each is built only when the expanded flag allows it and is
 * started by a post to the view. Both share currentAnimator, so a new animation cancels the
 * running one. The flag flips when an animation starts, not when it is requested.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class HeightAnimationController(
    private val view: View,
    private val targetSize: Int,
    private val duration: Long
) : PullAnimationController {
    /**
     * false lets only the expand be built and true only the collapse; it is set by the start
     * callbacks and by setEnabled.
     */
    var expanded = false
    
    private var currentAnimator: Animator? = null

    override fun animateIn(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        reverseAnimation(onStart, onComplete)?.let { animator ->
            currentAnimator?.cancel()
            currentAnimator = animator
            // The start is posted, so it runs after the view's queued work; the expand begins from
            // the measuredHeight that was read when the animator was built.
            view.post { animator.start() }
        }
    }

    private fun createReverseAnimator(
        onAnimationStart: () -> Unit,
        onAnimationEnd: () -> Unit
    ) = if (!expanded) {
        ViewAnimations.expandView(
            view,
            targetSize,
            duration,
            view.measuredHeight,
            {
                onAnimationStart()
                expanded = true
            },
        ) {
            onAnimationEnd()
        }
    }
    else {
        null
    }

    override fun animateOut(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        animationOnDragEnd(onStart, onComplete)?.let { animator ->
            currentAnimator?.cancel()
            currentAnimator = animator
            view.post { animator.start() }
        }
    }

    private fun createAnimator(
        onAnimationStart: () -> Unit,
        onAnimationEnd: () -> Unit
    ) = if (expanded) {
        ViewAnimations.collapseToOne(
            view,
            duration,
            {
                onAnimationStart()
                expanded = false
            }
        ) {
            onAnimationEnd()
        }
    }
    else {
        null
    }

    override fun setEnabled(enabled: Boolean) {
        // Sets the flag without animating, so true makes the next animateIn do nothing and false
        // makes the next animateOut do nothing.
        expanded = enabled
    }

    override fun playSequence(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        doOnHidden: () -> Unit
    ) {
        currentAnimator?.cancel()
        val collapseAnimator = ViewAnimations.collapseToOne(view, duration)
        // Expansion starts from a height of 1 once the view is collapsed
        val expandAnimator = ViewAnimations.expandView(
            view,
            targetSize,
            duration,
            1,
            { doOnHidden() })
        // doOnHidden fires as the second animator starts, when the view is at its collapsed height
        // of 1; the expanded flag is left unchanged, and the sequence starts at once, without a
        // post.
        val animatorList = arrayListOf(collapseAnimator, expandAnimator)
        currentAnimator = ViewAnimationHelper.playSequentially(animatorList)
        currentAnimator?.addListener(
            StartEndListener(
                { onStart() },
                { onComplete() }
            )
        )
        currentAnimator?.start()
    }

    class StartEndListener(
        private val onStart: () -> Unit,
        private val onEnd: () -> Unit
    ) : AnimatorListenerAdapter() {
        /**
         * Keeps onEnd to one call per run: cancel calls it, and the end callback that follows a
         * cancel skips it.
         */
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            cancelled = false
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!cancelled) onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            cancelled = true
            onEnd()
        }
    }
    override fun reverseAnimation(
        onStart: () -> Unit,
        onComplete: () -> Unit) : ValueAnimator? = createReverseAnimator(onStart,
        onComplete
    )

    override fun animationOnDragEnd(
        onStart: () -> Unit,
        onComplete: () -> Unit) : ValueAnimator? = createAnimator(onStart, onComplete)
}
