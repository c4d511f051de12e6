/*
 * Reacts to a loaded Lottie composition for the onboarding view. For the entry item it fades in
 * the backdrop and slides the panel up together, marks the navigation bar and indicator as
 * onboarding, and hands off to ExitCompleteListener when both finish. For any other item it
 * replays the view and then runs the click action.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class OnboardingCompositionLoadedListener(
    val controller: OnboardingController,
    val animationView: ZLottieAnimationView
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        if (controller.currentData == controller.getEntryData()) {
            val backdrop = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(OnboardingAnimationUpdateListener(controller, ANIMATION_BACKDROP_INFLATION))
                addListener(BackdropFadeInListener(controller))
                duration = 500
            }
            // Starts 1000 pixels down and ends at 0, matching the offset OnboardingShowListener
            // sets at start.
            val panel = ValueAnimator.ofFloat(1000f, 0f).apply {
                addListener(OnboardingShowListener(controller))
                addUpdateListener(OnboardingAnimationUpdateListener(controller, ANIMATION_CROSS_VIEW))
                duration = 500
            }
            ViewAnimationHelper.playTogether(listOf(backdrop, panel)).apply {
                controller.onBoardingElements.navigationBar?.onBoardingActive = true
                controller.onBoardingElements.navigationBar?.run {
                    // Falls back to tab index 0 when the onboarding tab is missing or not found.
                    val itemIndex = findTabIndex(onBoardingTab?.id) ?: 0
                    onBoardingTab?.isSelected = false
                    setTabSelected(itemIndex, false)
                }
                controller.onBoardingElements.indicator?.setOnBoardingActive(true)
                addListener(ExitCompleteListener(controller))
                start()
            }
        } else {
            OnboardingController.reverseThen(animationView, OnboardingClickAction(controller, MODE_CLICK_ACTION_CLICK))
        }
    }
}
