/*
 * When the entry slide starts, makes the onboarding view stub and cross icon visible and places
 * the Lottie view and icon 1000 pixels down, so the update listener moves them up from that offset
 * to rest.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class OnboardingShowListener( val controller: OnboardingController): AnimatorListenerAdapter(){

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        controller.onBoardingElements.onBoardingView?.visibility = View.VISIBLE
        controller.onBoardingElements.crossIconView?.visibility = View.VISIBLE
        controller.onBoardingElements.onBoardingView?.getInflatedView<ZLottieAnimationView>()?.translationY = 1000f
        controller.onBoardingElements.crossIconView?.translationY = 1000f
    }
}
