/*
 * Wraps an animation in a ViewPager2 fake drag: starting the animation begins the drag, and ending
 * or cancelling it ends the drag; repeats do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class ScrollEndListener(val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        viewPager.endFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        viewPager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
        viewPager.beginFakeDrag()
    }

}
