/*
 * Drives a frame-by-frame animation in one of two modes, chosen by which constructor is used. Mode
 * 0 copies the animator's Float value into a view's translationY and hooks onEnd to the animator
 * on the first frame. Mode 1 turns the animator's Int value into step-by-step fake drags on a
 * ViewPager2, keeping the last value in a shared IntRef. It cancels the animator once the pager's
 * lifecycle is not at least STARTED.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.base.core.extensions.getLifecycle
import kotlin.jvm.internal.Ref
import timber.log.Timber

class FakeDragUpdateListener private constructor(
    private val mode: Int,
    private val target: Any?,
    private val animator: ValueAnimator,
    private val secondary: Any?
) : ValueAnimator.AnimatorUpdateListener {

    private var endListenerAdded = false

    constructor(target: View, animator: ValueAnimator, onEnd: () -> Unit) :
        this(0, target, animator, onEnd)

    constructor(lastValue: Ref.IntRef, pager: ViewPager2, animator: ValueAnimator) :
        this(1, lastValue, animator, pager)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = animator.animatedValue as Float
                (target as View).translationY = value
                // Adds the end listener on the first frame only, so onEnd runs once.
                if (!endListenerAdded) {
                    endListenerAdded = true
                    animator.addListener(EndActionListener(secondary as () -> Unit))
                }
            }
            else -> {
                val valueNow = valueAnimator.animatedValue as Int
                val lastValue = target as Ref.IntRef
                // Only the change since the previous frame is dragged: with lastValue 0, frames of
                // 30 and then 45 drag by -30 and then -15.
                val offset = valueNow - lastValue.element
                lastValue.element = valueNow

                val pager = secondary as ViewPager2
                val lifecycle = pager.context.getLifecycle()
                // A null lifecycle counts as not started, so the animator is cancelled.
                val isAtLeastStarted = lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false
                if (isAtLeastStarted) {
                    pager.fakeDragBy(-offset.toFloat())
                } else {
                    Timber.tag("CRYSTAL_STARTED")
                    Timber.d(
                        Throwable("LifecycleState is not at least STARTED for fake drag")
                    )
                    animator.cancel()
                }
            }
        }
    }
}
