package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * Pure UI helpers that take Android [View]s as parameters. No VM
 * state is read or mutated by any of these.
 */
object VideoControlsHelper {
    /**
     * Briefly fades the view in and out while scaling it up and back.
     */
    @JvmStatic
    fun pulse(view: View?) {
        // A null view ends the call before any animation is started.
        view ?: return
        // Clearing first keeps a running pulse from overlapping a new one on a repeated double
        // tap.
        view.clearAnimation()

        val animationSet = AnimationSet(true)

        // Fading in starts from fully transparent, so the icon appears gradually.
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 500L
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        val fadeOut = AlphaAnimation(1f, 0f)
        // With a 500 ms offset, the fade-out starts as the fade-in ends, so the whole alpha pulse
        // lasts 1000 ms.
        fadeOut.startOffset = 500L
        fadeOut.duration = 500L
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        animationSet.addAnimation(fadeIn)
        animationSet.addAnimation(fadeOut)

        view.startAnimation(animationSet)

        // Scale is reset to 1 before growing to 1.2 over 500 ms and shrinking back over another
        // 500 ms, matching the 1000 ms alpha pulse.
        view.scaleX = 1f
        view.animate()
            .scaleX(1.2f)
            .setDuration(500L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Pinning the end value before the reverse animation makes shrinking always
                    // start from 1.2.
                    view.scaleX = 1.2f
                    view.animate()
                        .scaleX(1f)
                        .setDuration(500L)
                        .setListener(null)
                        .start()
                }
            })
            .start()
    }
}
