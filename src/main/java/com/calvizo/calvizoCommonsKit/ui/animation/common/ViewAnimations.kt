/*
 * Builds or starts view animations. Height changes go through ValueAnimator updates to
 * layoutParams, fades and translations go through ViewPropertyAnimator, and there is a colour
 * tween plus a few View extensions. The height helpers funnel into two private builders:
 * animateHeight ends at WRAP_CONTENT, and animateHeightHiding ends at a fixed size and may set
 * GONE. Both builders call their callback once whether the animator finishes or is cancelled. Some
 * helpers start now, some by a post, and the rest return the animator unstarted.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay

@Suppress("LongParameterList")
object ViewAnimations {

    /**
     * Collapse target in pixels; animateHeightHiding sets GONE only when its target equals this
     * and hide is true.
     */
    private const val MINIMUM_HEIGHT = 1

    fun applyAnimation(
        layout: ConstraintLayout,
        data: AnimationData,
        listener: Animator.AnimatorListener
    ) {
        // Any state other than these two strings runs no animation and never calls the listener.
        when (data.state) {
            "FADE_IN" -> {
                // The transition delay only counts when a duration is set
                val delay = data.duration?.let { it + (data.transitionDelay ?: 0L) } ?: 0L
                fadeOut(layout, listener, delay)
            }
            "FADE_OUT" -> {
                fadeIn(layout, listener, data.duration ?: 0L)
            }
        }
    }

    fun animateBackgroundColor(view: StickyOverlay, startColor: Int, endColor: Int) {
        // ofArgb blends the colour channels, so the background passes through mixed colours over
        // 500 ms; it starts at once.
        val colorAnimation = ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 500
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        }
        colorAnimation.start()
    }

    fun expandOnLayout(
        view: View,
        targetSize: Int,
        animationDuration: Long,
        currentSize: Int = view.measuredHeight
    ) = animateHeight(view, targetSize, animationDuration, currentSize, { }, { }).apply {
        view.post { start() }
    }

    fun collapseAndStart(
        view: View,
        animationDuration: Long,
        targetSize: Int = MINIMUM_HEIGHT,
        callback: () -> Unit = { }
    ) = animateHeightHiding(view, animationDuration, targetSize, true, { }, callback).apply {
        start()
    }

    fun animateTranslationY(
        view: View,
        valueFrom: Float?,
        valueTo: Float
    ): ValueAnimator {
        val animationDuration: Long = 300
        val callback: () -> Unit = {}
        // A null valueFrom throws NullPointerException here; otherwise the view jumps to it, and
        // the returned, unstarted animator runs from that value.
        view.translationY = valueFrom!!
        val animator = ValueAnimator.ofFloat(view.translationY, valueTo).apply {
            duration = animationDuration
            addUpdateListener(FakeDragUpdateListener(view, this, callback))
        }
        return animator
    }

    fun fadeOut(
        view: ViewGroup,
        animationListener: Animator.AnimatorListener?,
        duration: Long
    ) {
        // Forces full opacity first so the fade always covers 1 to 0, even if the view was partly
        // faded.
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(animationListener)
            .start()
    }

    fun fadeIn(
        view: View,
        animationListener: Animator.AnimatorListener?,
        duration: Long
    ) {
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(animationListener)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    private fun animateHeight(
        view: View,
        height: Int,
        animationDuration: Long,
        currentSize: Int,
        onAnimationStart: () -> Unit,
        callback: () -> Unit
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(currentSize, height).apply {
            duration = animationDuration
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                view.layoutParams =
                    view.layoutParams?.apply {
                        // The last frame hands the height to WRAP_CONTENT instead of a fixed
                        // value, so expanding from 1 to 400 ends with the view sized by its
                        // content.
                        if (animatedValue == height) {
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            view.layoutParams = this
                        } else {
                            this.height = animatedValue
                            view.layoutParams = this
                        }
                    }
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                cancelled = false
                // Made visible at start so that an expand of a GONE view shows up.
                view.visibility = View.VISIBLE
                onAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!cancelled) callback()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // A cancel runs callback here and sets the flag, so the end callback the framework
                // sends next does not run it again.
                cancelled = true
                callback()
            }
        })
        return animator
    }

    fun expandView(
        view: View,
        targetSize: Int,
        animationDuration: Long,
        currentSize: Int = view.measuredHeight,
        onAnimationStart: () -> Unit,
        callback: () -> Unit = { }
    ) = animateHeight(view, targetSize, animationDuration, currentSize, onAnimationStart, callback)

    private fun animateHeightHiding(
        view: View,
        animationDuration: Long,
        targetSize: Int,
        hide: Boolean,
        onAnimationStart: () -> Unit,
        callback: () -> Unit
    ): ValueAnimator {
        // The start height is read when the animator is built, not when it starts.
        val currentSize = view.measuredHeight
        val animator = ValueAnimator.ofInt(currentSize, targetSize).apply {
            duration = animationDuration
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                view.layoutParams = view.layoutParams?.apply {
                    height = animatedValue
                    view.layoutParams = this
                }
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                cancelled = false
                onAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // This also runs for a cancelled animation, since end follows cancel; the view
                // goes GONE only for a hiding collapse to MINIMUM_HEIGHT.
                if (targetSize == MINIMUM_HEIGHT && hide) {
                    view.visibility = View.GONE
                }
                if (!cancelled) callback()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
                callback()
            }
        })
        return animator
    }

    /**
     * Shrinks to height 1 but keeps the view visible, because hide is false; the returned animator
     * is not started.
     */
    fun collapseToOne(
        view: View,
        animationDuration: Long,
        onAnimationStart: () -> Unit = { },
        callback: () -> Unit = { }
    ) = animateHeightHiding(
        view,
        animationDuration,
        MINIMUM_HEIGHT,
        false,
        onAnimationStart,
        callback
    )

    fun slideToZero(view: ViewGroup) {
        val animationDuration: Long = 300
        val callback: () -> Unit = { }
        view.animate()
            .translationY(0f)
            .setDuration(animationDuration)
            .withEndAction { callback() }
            .start()
    }

    /**
     * A null receiver counts as not transitioning.
     */
    fun LayoutTransition?.isTransitioning(): Boolean = this?.run {
        isRunning || isChangingLayout
    } ?: false

    fun View.translateYAnimated(animated: Boolean, translationY: Float, duration: Long) {
        // Only the animated branch uses duration; it defers the move by posting a
        // TranslateRunnable, while the other branch sets translationY at once.
        if (animated) {
            post(TranslateRunnable(translationY, duration, this))
        } else {
            this.translationY = translationY
        }
    }

    fun View.resetTransform() {
        // Restores alpha, rotation, X and Y translation and X and Y scale to neutral values; other
        // properties are left as they are.
        setAlpha(1f)
        setRotation(0f)
        setTranslationX(0f)
        setTranslationY(0f)
        setScaleX(1f)
        setScaleY(1f)
    }

}
