/*
 * Once the animation it listens to ends, starts an endless vertical bob on the fragment's center
 * media view if that media's animation type is hover. It stores that animator, or null, in
 * overlayAnimator, where other code can pause it.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData

class HoverAnimationListener(val fragment: BStoryType1Fragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isResumed) {
            val mediaView = fragment.binding.centerLottieMediaView
            val animationType =
                when (val mediaData = fragment.storyModel?.storyData?.centerMedia?.mediaData) {
                    is AnimationData -> mediaData.type
                    is ImageData -> mediaData.animationData?.type
                    else -> null
                }
            // The match ignores case, so "hover" and "Hover" both start the bob; a null type
            // yields no animator.
            val hoverAnimation = if (animationType?.lowercase() == "HOVER".lowercase()) {
                ObjectAnimator.ofPropertyValuesHolder(
                    mediaView,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 40f),
                ).apply {
                    // Each pass moves 40 pixels in 1000 ms; with infinite reverse repeats, the
                    // view goes down and back every two seconds.
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    start()
                }
            } else null
            fragment.overlayAnimator = hoverAnimation
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
