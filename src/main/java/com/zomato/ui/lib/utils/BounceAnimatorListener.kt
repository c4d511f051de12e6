/*
 * Chains a follow-up animation: when the watched animator ends, it starts a bounce-interpolated Y
 * translation of the image view built by AnimatorUtil.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class BounceAnimatorListener(private val imageView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Android also calls onAnimationEnd after a cancel, so the bounce runs even when the watched
     * animation is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        AnimatorUtil.translateY(imageView, 700, BounceInterpolator(), 0f).start()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
