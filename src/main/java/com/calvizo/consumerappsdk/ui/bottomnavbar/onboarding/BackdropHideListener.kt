/*
 * Removes the backdrop from layout once its fade-out ends, so the transparent view no longer takes
 * space or touches.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BackdropHideListener(val controller: OnboardingController): AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        controller.onBoardingElements.backdropView?.visibility = View.GONE
    }
}
