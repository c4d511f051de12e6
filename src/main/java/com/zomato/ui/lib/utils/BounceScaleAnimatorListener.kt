/*
 * Chains a follow-up animation: when the watched animator ends, it scales the image view back to
 * full size on both axes with a bounce.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class BounceScaleAnimatorListener(private val imageView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val animatorSet = AnimatorSet()
        // An interpolator set on the AnimatorSet is applied to every child animation, so both axes
        // bounce alike.
        animatorSet.setInterpolator(BounceInterpolator())
        val scaleX: Animator = AnimatorUtil.scaleX(imageView, 700, 1f)
        // Y is built with ObjectAnimator directly, and its 700 ms duration is set by hand to match
        // the 700 passed for X.
        val scaleY: Animator = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f)
        scaleY.setDuration(700.toLong())
        // playTogether starts both axes at once, so the view keeps its proportions while it
        // bounces.
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
