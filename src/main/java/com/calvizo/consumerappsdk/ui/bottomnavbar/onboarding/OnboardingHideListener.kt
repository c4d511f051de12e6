/*
 * When the exit slide ends, parks the Lottie view and cross icon 1000 pixels down and hides them
 * along with the view stub, matching the offset the show listener starts from.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class OnboardingHideListener( val controller: OnboardingController): AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        controller.onBoardingElements.onBoardingView?.getInflatedView<ZLottieAnimationView>()?.translationY = 1000f
        controller.onBoardingElements.crossIconView?.translationY = 1000f
        controller.onBoardingElements.onBoardingView?.visibility = View.GONE
        controller.onBoardingElements.crossIconView?.visibility = View.GONE
    }
}
