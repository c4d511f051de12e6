package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Calls a() on start and b() on end; a cancel calls neither.
 */
class ViewPagerAnimatorListener(private val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        viewPager.b()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        viewPager.a()
    }
}
