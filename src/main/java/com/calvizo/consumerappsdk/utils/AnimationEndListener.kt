package com.calvizo.consumerappsdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.consumerappsdk.databinding.AnimatedImagesBinding

/**
 * Ends the splash once the preloaded splash lottie has played through: the listener removes itself
 * from the animation view, so a replay never ends the splash twice, and SplashUtils then pauses
 * the animation, releases the splash media and tells its listener, while the screen is resumed.
 */
class AnimationEndListener(
    private val animationView: LottieAnimationView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val binding: AnimatedImagesBinding,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animationView.removeAnimatorListener(this)
        SplashUtils.endAnimation(lifecycleScope, binding)
    }
}
