/*
 * Declares the contract for animating pull gestures: enabling, in and out animations, a drag-end
 * animation, a reverse animation and a sequence, each reported through start and end callbacks.
 * The drag-end and reverse calls return their ValueAnimator or null.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.ValueAnimator

interface PullAnimationController {
    fun setEnabled(enabled: Boolean)

    fun animateIn(
        onStart: () -> Unit,
        onEnd: () -> Unit
    )

    fun animateOut(
        onStart: () -> Unit,
        onEnd: () -> Unit
    )

    fun animationOnDragEnd(
        onStart: () -> Unit = { },
        onComplete: () -> Unit = { }
    ): ValueAnimator?

    fun reverseAnimation(
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): ValueAnimator?

    fun playSequence(
        start: () -> Unit,
        playAfterStart: () -> Unit,
        end: () -> Unit
    )
}
