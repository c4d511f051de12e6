package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal object ViewAnimationHelper {
    private const val TRANSLATION_Y_SPRING_STIFFNESS = 200f

    /**
     * Generic spring animation function that can apply spring physics to any view property
     *
     * @param f The target value for the property
     * @param property The property to animate (e.g., DynamicAnimation.TRANSLATION_Y)
     * @param stiffness The stiffness of the spring (default: translation Y spring stiffness)
     * @param onFinish Callback to run when the animation completes
     */
    fun View.createSpringAnimation(
        f: Float,
        property: DynamicAnimation.ViewProperty,
        stiffness: Float = TRANSLATION_Y_SPRING_STIFFNESS,
        onFinish: () -> Unit
    ): SpringAnimation =
        SpringAnimation(this, property).apply {
            // No-bounce damping settles on the target without overshoot.
            setSpring(SpringForce().apply {
                setFinalPosition(f)
                setStiffness(stiffness)
                setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
            })
            // The end listener is attached before start so a finish is never missed.
            addEndListener(AnimationEndCallback(onFinish))
            // The animation starts immediately; the returned object lets callers cancel it.
            start()
        }
    
    /**
     * Animates the Y translation of [view] on a spring to the given [value], and then runs [onFinish]
     * when the animation completes.
     *
     * @param view The view to animate
     * @param value The value that translationY should be
     * @param onFinish Callback to run when the animation completes
     */
    fun springTranslateY(
        view: View,
        value: Float,
        onFinish: () -> Unit
    ): SpringAnimation =
        view.createSpringAnimation(
            f = value,
            property = DynamicAnimation.TRANSLATION_Y,
            stiffness = 200f,
            onFinish = { onFinish() }
        )

    /**
     * Creates a transition listener that tracks active transitions and notifies on start/end
     *
     * @param onStart Callback to run when first transition starts
     * @param onEnd Callback to run when last transition ends
     * @return TransitionListener that can be used with LayoutTransition
     */
    fun createTransitionListener(
        onStart: () -> Unit,
        onEnd: () -> Unit
    ): TransitionCounterListener {
        return TransitionCounterListener(onStart, onEnd)
    }
    
    /**
     * Animates view's Y translation with customizable parameters and listener
     */
    fun animateTranslationY(
        view: View,
        value: Float,
        duration: Long,
        listener: Animator.AnimatorListener?
    ): ViewPropertyAnimator {
        // ViewPropertyAnimator starts on the next frame; setListener replaces any earlier listener
        // on this view, and null clears it.
        return view.animate()
            .setDuration(duration)
            .setInterpolator(FastOutSlowInInterpolator())
            .translationY(value)
            .setListener(listener)
    }

    fun View.fadeOutAndRun(
        duration: Long,
        callback: () -> Unit
    ) {
        // Always fades from fully opaque, whatever the current alpha.
        val animator = ObjectAnimator.ofFloat(this, LinearLayout.ALPHA, 1f, 0f)
        animator.setDuration(duration)
        // Mode 0 writes the animated value to alpha again, duplicating what the property animator
        // already sets.
        animator.addUpdateListener(ViewAnimatorUpdateListener(this, 0))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                // Cancelling is turned into an end, so callback still runs on cancel.
                animation.end()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs on both normal end and cancel, so callback must tolerate being invoked
                // after an interrupted fade.
                callback()
            }
        })
        animator.start()
    }
    
    /**
     * Creates a sequence of animations that play one after another
     *
     * @param items The animators to play in sequence
     * @return AnimatorSet configured with the sequence
     */
    fun playSequentially(items: List<Animator>): AnimatorSet {
        return AnimatorSet().apply {
            // Each animator starts when the previous one ends; an empty list yields a set that
            // ends at once.
            playSequentially(items)
        }
    }

    /**
     * Creates a set of animations that play concurrently
     *
     * @param items A list of animations to play together
     * @return An AnimatorSet configured with the animations
     */
    fun playTogether(
        items: List<Animator>
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(items)
        }
    }
}
