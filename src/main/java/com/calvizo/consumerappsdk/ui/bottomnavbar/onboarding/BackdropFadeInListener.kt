/*
 * Prepares the backdrop for a fade-in by making it fully transparent and then visible when the
 * animation starts, so alpha updates rise from zero without a flash.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BackdropFadeInListener(val controller: OnboardingController): AnimatorListenerAdapter(){

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        controller.onBoardingElements.backdropView?.alpha = 0f
        controller.onBoardingElements.backdropView?.visibility = View.VISIBLE
    }
}
