package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Listens to a Lottie animation of [animationData] and counts each finished play (every end and every
 * repeat) in its lottiePlayedCount, so that an animation can be limited to a number of plays across
 * rebinds. Subclasses that override a callback call super to keep the count.
 */
open class LottieAnimationListener(private val animationData: AnimationData?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animationData?.let { it.lottiePlayedCount += 1 }
    }

    override fun onAnimationRepeat(animation: Animator) {
        animationData?.let { it.lottiePlayedCount += 1 }
    }
}
