/*
 * When the entry animations finish, plays the onboarding Lottie view back through reverseThen,
 * then runs the show-mode click action that advances the marker and shows the next item.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class ExitCompleteListener(val controller: OnboardingController): AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        controller.onBoardingElements.onBoardingView?.getInflatedView<ZLottieAnimationView>()?.run {
            OnboardingController.reverseThen(this, OnboardingClickAction(controller, MODE_CLICK_ACTION_SHOW))
        }

    }
}
