/*
 * Turns an Int animation into fake drags on a ViewPager2. Each frame drags by the negated change
 * since the previous frame and stores the new value in the shared IntRef, so the frames add up to
 * the full animated range.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PagerScrollUpdateListener(
    private val lastValue: Ref.IntRef,
    private val pager: ViewPager2,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val valueNow = animator.animatedValue as Int
                val offset = valueNow - lastValue.element
                pager.fakeDragBy(-offset.toFloat())
                lastValue.element = valueNow
            }

            else -> {
                val valueNow = animator.animatedValue as Int
                val offset = valueNow - lastValue.element
                pager.fakeDragBy(-offset.toFloat())
                lastValue.element = valueNow
            }
        }
    }
}
