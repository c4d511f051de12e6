package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton

import android.animation.ValueAnimator
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.animation.doOnEnd
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltFrameLayout

/**
 * Floating tilt of a [TiltFrameLayout]: one run leans the layout to its largest angle, and when a
 * run ends the animator holds and runs again (the other way with space gravity).
 */
class TiltAnimator(val frameLayout: TiltFrameLayout) {

    val animationState = TiltAnimationState()

    val isSpaceGravity: Boolean
        get() = frameLayout.tiltStyle.isSpaceGravity

    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(MergedAnimatorUpdateListener(this@TiltAnimator, 7))
        doOnEnd { ActionLambdaDispatcher(this@TiltAnimator, 10).invoke(it) }
    }

    /**
     * Leans the layout by [progress] of its largest angle, in the state's direction.
     */
    fun setProgress(progress: Float) {
        val direction = if (animationState.isForward) 1f else -1f
        frameLayout.tiltAngle = direction * frameLayout.tiltStyle.maxAngleForShadow * progress
    }

    /**
     * A held run takes the floating duration, a pressed run the press duration.
     */
    fun updateDuration(animator: ValueAnimator) {
        animator.duration =
            if (animationState.phase is TiltAnimationState.AnimationPhase.HeldPhase) {
                frameLayout.tiltStyle.floatingDuration
            } else {
                frameLayout.tiltStyle.pressDuration
            }
    }

    fun animate(reverse: Boolean) {
        if (reverse) animator.reverse() else animator.start()
    }

    /**
     * Starts floating from the pressed phase.
     */
    fun start() {
        animationState.applyPhase(TiltAnimationState.AnimationPhase.PressedPhase)
        updateDuration(animator)
        animate(false)
    }

    fun stop() {
        animationState.applyPhase(TiltAnimationState.AnimationPhase.IdlePhase)
        animator.removeAllListeners()
        animator.cancel()
        animator.doOnEnd { ActionLambdaDispatcher(this@TiltAnimator, 10).invoke(it) }
        frameLayout.tiltAngle = 0f
    }
}
