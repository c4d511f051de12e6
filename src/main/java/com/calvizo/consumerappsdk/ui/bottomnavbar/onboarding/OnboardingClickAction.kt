/*
 * Runs as the callback after a Lottie playback and picks the next onboarding step by mode. Click
 * mode plays the exit animation when the current item equals the configured exit data, otherwise
 * it advances; any other mode first animates the indicator marker from 0 to 1 and then advances.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.IndicatorInvalidateAction

// Modes of OnboardingClickAction
const val MODE_CLICK_ACTION_CLICK = 0
const val MODE_CLICK_ACTION_SHOW = 1

class OnboardingClickAction(
    val controller: OnboardingController,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            MODE_CLICK_ACTION_CLICK -> {
                if (controller.currentData == controller.onBoardingElements.onBoardingConfig?.exitData) {
                    controller.playExitAnimation()
                } else {
                    controller.showNext()
                }
            }
            else -> {
                controller.onBoardingElements.indicator?.run {
                    val invalidate = onboardingMarker?.animateRange(0, 1, IndicatorInvalidateAction(this, 1))
                    invalidate?.start()
                }
                controller.showNext()
            }
        }

    }
}
