package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Begins a fake drag of the pager on start and ends it on end; a cancel does neither.
 */
class ViewPagerAnimatorListener(private val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        viewPager.endFakeDrag()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        viewPager.beginFakeDrag()
    }
}
